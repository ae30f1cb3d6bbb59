/*
 * Abstract binding type for the activity_gateway_add layout. Its inflate overloads create the tree
 * from R.layout.activity_gateway_add and its bind overloads attach to a tree already inflated from
 * it. The plain overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * component versions, so both paths end in ViewDataBinding with the same layout id.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for activity_gateway_add. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class ActivityGatewayAddBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields; the implementation uses 0.
   */
  protected ActivityGatewayAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGatewayAddBinding>inflateInternal(inflater, R.layout.activity_gateway_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGatewayAddBinding>inflateInternal(inflater, R.layout.activity_gateway_add, null, false, component);
  }

  public static ActivityGatewayAddBinding bind(@NonNull View view) {
    // No inflation happens here: the given view tree is wrapped as it is.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGatewayAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_gateway_add.
    return (ActivityGatewayAddBinding)bind(component, view, R.layout.activity_gateway_add);
  }
}
