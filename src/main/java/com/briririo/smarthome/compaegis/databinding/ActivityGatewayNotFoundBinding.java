/*
 * Base binding for activity_gateway_not_found: the layout exposes no views and binds no variables,
 * so the class only carries the static factories that inflate the layout or attach to one already
 * inflated. Each plain factory adds DataBindingUtil's default component and forwards to a
 * deprecated twin.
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

public abstract class ActivityGatewayNotFoundBinding extends ViewDataBinding {
  protected ActivityGatewayNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGatewayNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatewayNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; true also adds the view to root.
    return ViewDataBinding.<ActivityGatewayNotFoundBinding>inflateInternal(inflater, R.layout.activity_gateway_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatewayNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is inflated unattached, with no parent layout params.
    return ViewDataBinding.<ActivityGatewayNotFoundBinding>inflateInternal(inflater, R.layout.activity_gateway_not_found, null, false, component);
  }

  public static ActivityGatewayNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatewayNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_gateway_not_found layout, and the result
    // is cast to this type.
    return (ActivityGatewayNotFoundBinding)bind(component, view, R.layout.activity_gateway_not_found);
  }
}
