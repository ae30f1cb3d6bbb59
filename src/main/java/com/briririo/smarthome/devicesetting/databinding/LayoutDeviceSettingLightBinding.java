/*
 * Declares the typed binding for the light settings layout. It holds three setting items and their
 * enclosing LinearLayout as final fields, plus the bindable Group that drives them. The inflate
 * methods build the views from layout_device_setting_light, and bind attaches to views already
 * inflated from it. Each overload without a component forwards DataBindingUtil's default
 * component, and setGroup is left to a subclass.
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

public abstract class LayoutDeviceSettingLightBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciGuardingLight;

  @NonNull
  public final CustomSettingItem ciPirLight;

  @NonNull
  public final CustomSettingItem ciRangLampStatusComponent;

  @NonNull
  public final LinearLayout llPersonalityService;

  /**
   * Last group passed to setGroup; it stays null until one is set, and getGroup and the subclass's
   * rebind read it.
   */
  @Bindable
  protected Group mGroup;

  /**
   * Stores views the caller has already found in the inflated hierarchy. _localFieldCount is
   * handed unchanged to ViewDataBinding.
   */
  protected LayoutDeviceSettingLightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciGuardingLight, CustomSettingItem ciPirLight,
      CustomSettingItem ciRangLampStatusComponent, LinearLayout llPersonalityService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciGuardingLight = ciGuardingLight;
    this.ciPirLight = ciPirLight;
    this.ciRangLampStatusComponent = ciRangLampStatusComponent;
    this.llPersonalityService = llPersonalityService;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  @NonNull
  public static LayoutDeviceSettingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must add
    // the returned view itself.
    return ViewDataBinding.<LayoutDeviceSettingLightBinding>inflateInternal(inflater, R.layout.layout_device_setting_light, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceSettingLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<LayoutDeviceSettingLightBinding>inflateInternal(inflater, R.layout.layout_device_setting_light, null, false, component);
  }

  @NonNull
  public static LayoutDeviceSettingLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingLightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view should be the root of
    // layout_device_setting_light.
    return (LayoutDeviceSettingLightBinding)bind(component, view, R.layout.layout_device_setting_light);
  }
}
