/*
 * Declares the typed binding for the "other settings" layout. It holds six setting items and the
 * LinearLayout llDeviceSetting3thService as final fields, plus a bindable Group. The inflate
 * methods build views from layout_device_setting_other_setting, and bind attaches to views already
 * inflated from it. Overloads without a component pass DataBindingUtil's default component to the
 * ones that take it. setGroup must be supplied by a subclass, while getGroup returns the stored
 * field.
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

public abstract class LayoutDeviceSettingOtherSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciAccessory;

  @NonNull
  public final CustomSettingItem ciInstallGuide;

  @NonNull
  public final CustomSettingItem ciOuterDoorbell;

  @NonNull
  public final CustomSettingItem ciSDMemoryCard;

  @NonNull
  public final CustomSettingItem ciWifiConfiguration;

  @NonNull
  public final CustomSettingItem ciWorkMode;

  @NonNull
  public final LinearLayout llDeviceSetting3thService;

  /**
   * Group last given to setGroup, read by getGroup; it is null until a group has been set.
   */
  @Bindable
  protected Group mGroup;

  /**
   * Keeps references to the views already found in the inflated hierarchy; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected LayoutDeviceSettingOtherSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciAccessory, CustomSettingItem ciInstallGuide,
      CustomSettingItem ciOuterDoorbell, CustomSettingItem ciSDMemoryCard,
      CustomSettingItem ciWifiConfiguration, CustomSettingItem ciWorkMode,
      LinearLayout llDeviceSetting3thService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciAccessory = ciAccessory;
    this.ciInstallGuide = ciInstallGuide;
    this.ciOuterDoorbell = ciOuterDoorbell;
    this.ciSDMemoryCard = ciSDMemoryCard;
    this.ciWifiConfiguration = ciWifiConfiguration;
    this.ciWorkMode = ciWorkMode;
    this.llDeviceSetting3thService = llDeviceSetting3thService;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  @NonNull
  public static LayoutDeviceSettingOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned view.
    return ViewDataBinding.<LayoutDeviceSettingOtherSettingBinding>inflateInternal(inflater, R.layout.layout_device_setting_other_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceSettingOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached from any hierarchy.
    return ViewDataBinding.<LayoutDeviceSettingOtherSettingBinding>inflateInternal(inflater, R.layout.layout_device_setting_other_setting, null, false, component);
  }

  @NonNull
  public static LayoutDeviceSettingOtherSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingOtherSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, so the view should be the root of
    // layout_device_setting_other_setting.
    return (LayoutDeviceSettingOtherSettingBinding)bind(component, view, R.layout.layout_device_setting_other_setting);
  }
}
