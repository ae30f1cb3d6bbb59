/*
 * Abstract data binding type for the activity_aegis_gateway_wifi_config layout. Its two inflate
 * forms without a component and its plain bind pass DataBindingUtil's default component to the
 * deprecated forms. Those forms call ViewDataBinding's inflateInternal or bind with this layout
 * id. ActivityAegisGatewayWifiConfigBindingImpl provides the concrete views.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class ActivityAegisGatewayWifiConfigBinding extends ViewDataBinding {
  @NonNull
  public static ActivityAegisGatewayWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisGatewayWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the freshly inflated layout; root is its parent, and the view joins
    // it only if attachToRoot is true.
    return ViewDataBinding.<ActivityAegisGatewayWifiConfigBinding>inflateInternal(inflater, R.layout.activity_aegis_gateway_wifi_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAegisGatewayWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisGatewayWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and never attached.
    return ViewDataBinding.<ActivityAegisGatewayWifiConfigBinding>inflateInternal(inflater, R.layout.activity_aegis_gateway_wifi_config, null, false, component);
  }

  public static ActivityAegisGatewayWifiConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAegisGatewayWifiConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for an already inflated view of this layout, chosen by the layout id.
    return (ActivityAegisGatewayWifiConfigBinding)bind(component, view, R.layout.activity_aegis_gateway_wifi_config);
  }

  /**
   * The shown subclass passes 0 observable fields.
   */
  protected ActivityAegisGatewayWifiConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
