/*
 * Typed handle for the setting-main layout, which exposes no views of its own beyond the root. The
 * protected constructor only passes the root and local field count to the base class. The static
 * inflate overloads create the tree from this layout's id and bind wraps an existing one, the
 * shorter overloads filling in DataBindingUtil's default component.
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
 * Binding for the fragment_device_setting_main layout.
 */
public abstract class FragmentDeviceSettingMainBinding extends ViewDataBinding {
  protected FragmentDeviceSettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDeviceSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_setting_main by id and returns its binding typed to this class.
    return ViewDataBinding.<FragmentDeviceSettingMainBinding>inflateInternal(inflater, R.layout.fragment_device_setting_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the new root detached for the caller to add.
    return ViewDataBinding.<FragmentDeviceSettingMainBinding>inflateInternal(inflater, R.layout.fragment_device_setting_main, null, false, component);
  }

  public static FragmentDeviceSettingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_device_setting_main.
    return (FragmentDeviceSettingMainBinding)bind(component, view, R.layout.fragment_device_setting_main);
  }
}
