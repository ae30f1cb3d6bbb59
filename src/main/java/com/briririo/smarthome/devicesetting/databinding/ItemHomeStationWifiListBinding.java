/*
 * Ties one row of the Home Station Wi-Fi list layout to an X1WiFiListResp held in mBean. Callers
 * inflate or bind the row through the static methods, then hand it a bean with setBean. The
 * concrete subclass overrides setBean to mark the row dirty and schedule a rebind. No view fields
 * are exposed, so the row's content changes only through the bean.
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

import com.briririo.blemodule.model.X1WiFiListResp;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for one row of the Home Station Wi-Fi list: the network name and its signal icon.
 */
public abstract class ItemHomeStationWifiListBinding extends ViewDataBinding {
  @Bindable
  protected X1WiFiListResp mBean;

  protected ItemHomeStationWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass so storing the bean also flags the row for rebinding; assigning
   * mBean directly would not refresh the views.
   */
  public abstract void setBean(@Nullable X1WiFiListResp bean);

  @Nullable
  public X1WiFiListResp getBean() {
    // Returns the last bean set, or null before the first setBean call.
    return mBean;
  }

  @NonNull
  public static ItemHomeStationWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row is added to root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStationWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeStationWifiListBinding>inflateInternal(inflater, R.layout.item_home_station_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeStationWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStationWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<ItemHomeStationWifiListBinding>inflateInternal(inflater, R.layout.item_home_station_wifi_list, null, false, component);
  }

  public static ItemHomeStationWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeStationWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of item_home_station_wifi_list.
    return (ItemHomeStationWifiListBinding)bind(component, view, R.layout.item_home_station_wifi_list);
  }
}
