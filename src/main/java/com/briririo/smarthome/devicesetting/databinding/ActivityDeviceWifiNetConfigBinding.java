/*
 * Gives static entry points that inflate the activity_device_wifi_net_config layout, or bind an
 * existing view tree from it, returned as this binding type. The layout exposes no views as
 * fields. When no component is passed, DataBindingUtil.getDefaultComponent() is used, and all
 * inflate paths reach inflateInternal with the same layout id.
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
 * Binding for the activity_device_wifi_net_config layout.
 */
public abstract class ActivityDeviceWifiNetConfigBinding extends ViewDataBinding {
  /**
   * Protected; only the subclass calls it, passing 0 observed fields.
   */
  protected ActivityDeviceWifiNetConfigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceWifiNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWifiNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to root. False only takes layout parameters from it.
    return ViewDataBinding.<ActivityDeviceWifiNetConfigBinding>inflateInternal(inflater, R.layout.activity_device_wifi_net_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceWifiNetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWifiNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller decides where the returned root view is attached.
    return ViewDataBinding.<ActivityDeviceWifiNetConfigBinding>inflateInternal(inflater, R.layout.activity_device_wifi_net_config, null, false, component);
  }

  public static ActivityDeviceWifiNetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceWifiNetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns an already inflated view tree from this layout into a binding. The library finds the
    // right class by layout id, and the result is cast to this type.
    return (ActivityDeviceWifiNetConfigBinding)bind(component, view, R.layout.activity_device_wifi_net_config);
  }
}
