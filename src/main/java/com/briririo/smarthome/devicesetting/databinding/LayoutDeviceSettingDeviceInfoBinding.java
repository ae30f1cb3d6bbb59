/*
 * Declares the typed binding for the layout_device_setting_device_info resource, which holds five
 * CustomSettingItem rows, their LinearLayout container and a bindable Group. The static inflate
 * and bind methods create or attach the binding through ViewDataBinding and return the subclass
 * registered for this layout. Callers then pass a group to setGroup, which a subclass implements
 * so that it marks the views for rebinding.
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

public abstract class LayoutDeviceSettingDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciDeviceFirmwareUpdate;

  @NonNull
  public final CustomSettingItem ciDeviceName;

  @NonNull
  public final CustomSettingItem ciDeviceType;

  @NonNull
  public final CustomSettingItem ciMadAddress;

  @NonNull
  public final CustomSettingItem homeDisplaySwitch;

  @NonNull
  public final LinearLayout llDeviceSettingDeviceInfo;

  @Bindable
  protected Group mGroup;

  /**
   * Receives views already located in the inflated tree; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected LayoutDeviceSettingDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciDeviceFirmwareUpdate, CustomSettingItem ciDeviceName,
      CustomSettingItem ciDeviceType, CustomSettingItem ciMadAddress,
      CustomSettingItem homeDisplaySwitch, LinearLayout llDeviceSettingDeviceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciDeviceFirmwareUpdate = ciDeviceFirmwareUpdate;
    this.ciDeviceName = ciDeviceName;
    this.ciDeviceType = ciDeviceType;
    this.ciMadAddress = ciMadAddress;
    this.homeDisplaySwitch = homeDisplaySwitch;
    this.llDeviceSettingDeviceInfo = llDeviceSettingDeviceInfo;
  }

  /**
   * Implementations store the group and schedule a rebind; null is accepted.
   */
  public abstract void setGroup(@Nullable Group group);

  /**
   * Returns the stored group without causing a rebind; it is null before the first setGroup call
   * or after setGroup(null).
   */
  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; when attachToRoot is true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static LayoutDeviceSettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingDeviceInfoBinding>inflateInternal(inflater, R.layout.layout_device_setting_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is not attached and no parent supplies layout params
   * for its root.
   */
  @NonNull
  public static LayoutDeviceSettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingDeviceInfoBinding>inflateInternal(inflater, R.layout.layout_device_setting_device_info, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static LayoutDeviceSettingDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceSettingDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDeviceSettingDeviceInfoBinding)bind(component, view, R.layout.layout_device_setting_device_info);
  }
}
