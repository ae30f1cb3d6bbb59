/*
 * Abstract data-binding class for the device video settings layout. It holds seven
 * CustomSettingItem rows, their LinearLayout container and a bindable Group, and leaves the Group
 * setter to a subclass. The inflate overloads build R.layout.layout_device_setting_video through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view of that layout.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). Callers get an
 * instance from these factories and then call setGroup so the rows can be shown or hidden from the
 * group's features.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.R;

public abstract class LayoutDeviceSettingVideoBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciCallVolume;

  @NonNull
  public final CustomSettingItem ciImageAdjust;

  @NonNull
  public final CustomSettingItem ciLensSwitch;

  @NonNull
  public final CustomSettingItem ciNightVision;

  @NonNull
  public final CustomSettingItem ciRotaryHead;

  @NonNull
  public final CustomSettingItem ciVideoStandard;

  @NonNull
  public final CustomSettingItem ciWideDynamic;

  @NonNull
  public final LinearLayout llDeviceSettingVideo;

  /**
   * Group last passed to setGroup, returned by getGroup and read by the subclass on each rebind;
   * it stays null until a group is set.
   */
  @Bindable
  protected Group mGroup;

  /**
   * The subclass resolves the views from the layout before calling this constructor.
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
   */
  protected LayoutDeviceSettingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem ciCallVolume, CustomSettingItem ciImageAdjust, CustomSettingItem ciLensSwitch,
      CustomSettingItem ciNightVision, CustomSettingItem ciRotaryHead, CustomSettingItem ciVideoStandard,
      CustomSettingItem ciWideDynamic, LinearLayout llDeviceSettingVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciCallVolume = ciCallVolume;
    this.ciImageAdjust = ciImageAdjust;
    this.ciLensSwitch = ciLensSwitch;
    this.ciNightVision = ciNightVision;
    this.ciRotaryHead = ciRotaryHead;
    this.ciVideoStandard = ciVideoStandard;
    this.ciWideDynamic = ciWideDynamic;
    this.llDeviceSettingVideo = llDeviceSettingVideo;
  }

  /**
   * The implementation stores the group, marks it dirty and requests a rebind instead of touching
   * the views at once.
   */
  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  @NonNull
  public static LayoutDeviceSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<LayoutDeviceSettingVideoBinding>inflateInternal(inflater, R.layout.layout_device_setting_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout params for the root view.
    return ViewDataBinding.<LayoutDeviceSettingVideoBinding>inflateInternal(inflater, R.layout.layout_device_setting_video, null, false, component);
  }

  @NonNull
  public static LayoutDeviceSettingVideoBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on layout_device_setting_video, so the view must come from that layout
    // for the cast to this type to hold.
    return (LayoutDeviceSettingVideoBinding)bind(component, view, R.layout.layout_device_setting_video);
  }
}
