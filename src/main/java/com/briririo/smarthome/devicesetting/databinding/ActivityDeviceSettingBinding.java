/*
 * Gives static entry points that inflate the activity_device_setting layout, or bind a view tree
 * already inflated from it, returned as this binding type. The layout exposes no views as fields.
 * Calls that omit a component use DataBindingUtil.getDefaultComponent(), and all inflate paths end
 * in inflateInternal with one layout id.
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
 * Binding for the activity_device_setting layout.
 */
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  /**
   * Called only by the subclass, which passes 0 observed fields.
   */
  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins root at once or only borrows its layout
    // parameters.
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, null, false, component);
  }

  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree from this layout. The library chooses the binding by layout id,
    // and the result is cast to this type.
    return (ActivityDeviceSettingBinding)bind(component, view, R.layout.activity_device_setting);
  }
}
