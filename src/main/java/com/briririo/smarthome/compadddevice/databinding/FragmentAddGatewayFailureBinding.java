/*
 * Exposes the failure layout's repair button and help text as typed fields, and offers two ways to
 * get a binding: inflate the layout, or bind a root view that is already inflated. Each overload
 * without a component argument forwards to its twin with DataBindingUtil.getDefaultComponent(), so
 * every path reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_add_gateway_failure. Callers only ever receive the concrete subclass, since
 * this class is abstract.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_gateway_failure. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddGatewayFailureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHubRepair;
  @NonNull
  public final TextView tvHelp;

  /**
   * Protected, so only the subclass builds an instance; the two views are fixed here and the final
   * fields never change afterwards.
   */
  protected FragmentAddGatewayFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHubRepair,
      TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHubRepair = btnHubRepair;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static FragmentAddGatewayFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the inflater borrows the parent's layout params
   * without adding the view; with true the view is also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentAddGatewayFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayFailureBinding>inflateInternal(inflater, R.layout.fragment_add_gateway_failure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGatewayFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayFailureBinding>inflateInternal(inflater, R.layout.fragment_add_gateway_failure, null, false, component);
  }

  public static FragmentAddGatewayFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddGatewayFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_gateway_failure.
    return (FragmentAddGatewayFailureBinding)bind(component, view, R.layout.fragment_add_gateway_failure);
  }
}
