/*
 * Ties one row of the device Wi-Fi list layout to an APInfo held in mBean. Callers inflate or bind
 * the row through the static methods, then hand it an APInfo with setBean. The concrete subclass
 * overrides setBean to mark the row dirty and schedule a rebind. No view fields are exposed, so
 * the row's content changes only through the bean.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.bean.APInfo;

/**
 * Binding for one row of the device Wi-Fi list: the network name and its signal icon.
 */
public abstract class ItemDeviceSettingWifiListBinding extends ViewDataBinding {
  @Bindable
  protected APInfo mBean;

  protected ItemDeviceSettingWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass so that storing the bean also flags the row for rebinding;
   * assigning mBean directly would not refresh the views.
   */
  public abstract void setBean(@Nullable APInfo bean);

  @Nullable
  public APInfo getBean() {
    // Returns the last bean set, or null before the first setBean call.
    return mBean;
  }

  @NonNull
  public static ItemDeviceSettingWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSettingWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSettingWifiListBinding>inflateInternal(inflater, R.layout.item_device_setting_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSettingWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSettingWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<ItemDeviceSettingWifiListBinding>inflateInternal(inflater, R.layout.item_device_setting_wifi_list, null, false, component);
  }

  public static ItemDeviceSettingWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSettingWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of item_device_setting_wifi_list.
    return (ItemDeviceSettingWifiListBinding)bind(component, view, R.layout.item_device_setting_wifi_list);
  }
}
