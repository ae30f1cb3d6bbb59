/*
 * Base binding for activity_gateway_ota, with no view fields and no variables; its static
 * factories inflate the layout or attach to one already inflated. The plain overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding directly.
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

public abstract class ActivityGatewayOtaBinding extends ViewDataBinding {
  /**
   * Only the root and the field count reach ViewDataBinding, since the layout exposes no views.
   */
  protected ActivityGatewayOtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGatewayOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatewayOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; true also adds the view to root.
    return ViewDataBinding.<ActivityGatewayOtaBinding>inflateInternal(inflater, R.layout.activity_gateway_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatewayOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and left unattached.
    return ViewDataBinding.<ActivityGatewayOtaBinding>inflateInternal(inflater, R.layout.activity_gateway_ota, null, false, component);
  }

  public static ActivityGatewayOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatewayOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_gateway_ota layout.
    return (ActivityGatewayOtaBinding)bind(component, view, R.layout.activity_gateway_ota);
  }
}
