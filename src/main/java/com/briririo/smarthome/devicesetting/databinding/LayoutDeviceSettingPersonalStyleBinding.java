/*
 * Abstract binding for the personal-style layout. It holds two CustomSettingItem rows, their
 * LinearLayout container and the bindable Group, and offers static inflate and bind factories.
 * Each factory ends in inflateInternal or bind with R.layout.layout_device_setting_personal_style,
 * using the default DataBindingComponent unless one is passed. The concrete subclass supplies
 * setGroup and the logic that applies the group to the views.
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

@SuppressWarnings("unchecked")
public abstract class LayoutDeviceSettingPersonalStyleBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciAvoidance;

  @NonNull
  public final CustomSettingItem ciReplyVoiceList;

  @NonNull
  public final LinearLayout llPersonalityService;

  @Bindable
  protected Group mGroup;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected LayoutDeviceSettingPersonalStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciAvoidance, CustomSettingItem ciReplyVoiceList,
      LinearLayout llPersonalityService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciAvoidance = ciAvoidance;
    this.ciReplyVoiceList = ciReplyVoiceList;
    this.llPersonalityService = llPersonalityService;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  /**
   * root supplies the layout params for the inflated view; it also becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutDeviceSettingPersonalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingPersonalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingPersonalStyleBinding>inflateInternal(inflater, R.layout.layout_device_setting_personal_style, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutDeviceSettingPersonalStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingPersonalStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingPersonalStyleBinding>inflateInternal(inflater, R.layout.layout_device_setting_personal_style, null, false, component);
  }

  /**
   * The view should be the root of this layout; the result is cast to this binding type.
   */
  public static LayoutDeviceSettingPersonalStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceSettingPersonalStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDeviceSettingPersonalStyleBinding)bind(component, view, R.layout.layout_device_setting_personal_style);
  }
}
