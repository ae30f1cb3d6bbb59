/*
 * Declares the abstract binding type for the preset position setting screen, along with the static
 * entry points that create it. The inflate overloads inflate its layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The forms
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Declares no bound views or variables; the subclass supplies the local field count.
 */
public abstract class ActivityDeviceAccessoryPresetPositionSettingBinding extends ViewDataBinding {
  protected ActivityDeviceAccessoryPresetPositionSettingBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceAccessoryPresetPositionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAccessoryPresetPositionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the result is not added
    // to it.
    return ViewDataBinding.<ActivityDeviceAccessoryPresetPositionSettingBinding>inflateInternal(inflater, R.layout.activity_device_accessory_preset_position_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceAccessoryPresetPositionSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAccessoryPresetPositionSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityDeviceAccessoryPresetPositionSettingBinding>inflateInternal(inflater, R.layout.activity_device_accessory_preset_position_setting, null, false, component);
  }

  public static ActivityDeviceAccessoryPresetPositionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAccessoryPresetPositionSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ActivityDeviceAccessoryPresetPositionSettingBinding)bind(component, view, R.layout.activity_device_accessory_preset_position_setting);
  }
}
