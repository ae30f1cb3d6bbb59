/*
 * Entry points that yield a binding for activity_not_support_gateway_function: the inflate
 * overloads create the view tree and its binding together, while bind wraps a tree already
 * inflated from that layout. Every path ends in ViewDataBinding, which builds the concrete binding
 * registered for this layout id and casts it to this type. The class declares no view fields, so
 * callers get the root view and the base-class behaviour. The included toolbar stays private to
 * ActivityNotSupportGatewayFunctionBindingImpl.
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
 * Binding for activity_not_support_gateway_function. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class ActivityNotSupportGatewayFunctionBinding extends ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding; the subclass passes zero as the count of observed fields.
   */
  protected ActivityNotSupportGatewayFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless one was set.
   */
  @NonNull
  public static ActivityNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with a non-null root and false, root only
   * supplies layout parameters for the top view.
   */
  @NonNull
  @Deprecated
  public static ActivityNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotSupportGatewayFunctionBinding>inflateInternal(inflater, R.layout.activity_not_support_gateway_function, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's layout_ attributes are not turned into layout parameters until
   * the caller adds it with its own.
   */
  @NonNull
  public static ActivityNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityNotSupportGatewayFunctionBinding>inflateInternal(inflater, R.layout.activity_not_support_gateway_function, null, false, component);
  }

  public static ActivityNotSupportGatewayFunctionBinding bind(@NonNull View view) {
    // Carries the same precondition on view as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotSupportGatewayFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_not_support_gateway_function.
    return (ActivityNotSupportGatewayFunctionBinding)bind(component, view, R.layout.activity_not_support_gateway_function);
  }
}
