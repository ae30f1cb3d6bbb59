/*
 * Inflates fragment_not_support_gateway_function, or wraps an existing tree of it, and exposes a
 * ConstraintLayout container and its message text view as final public fields. Overloads without a
 * component add DataBindingUtil's default one, and only the deprecated overloads pass the layout
 * id to ViewDataBinding. The subclass constructor fills both fields once from its mapped slots.
 * The root LinearLayout is not a public field; it is reached through the binding's root view.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_not_support_gateway_function. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentNotSupportGatewayFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFragmentNotSupportGatewayFunctionContainer;
  @NonNull
  public final TextView tvNotSupportGatewayFunction;

  /**
   * The container comes first and the text view second, in the alphabetical order of the field
   * names. The two have different types, so a subclass cannot swap them without a compile error.
   */
  protected FragmentNotSupportGatewayFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFragmentNotSupportGatewayFunctionContainer,
      TextView tvNotSupportGatewayFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFragmentNotSupportGatewayFunctionContainer = clFragmentNotSupportGatewayFunctionContainer;
    this.tvNotSupportGatewayFunction = tvNotSupportGatewayFunction;
  }

  /**
   * If attachToRoot is true, the tree is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotSupportGatewayFunctionBinding>inflateInternal(inflater, R.layout.fragment_not_support_gateway_function, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotSupportGatewayFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotSupportGatewayFunctionBinding>inflateInternal(inflater, R.layout.fragment_not_support_gateway_function, null, false, component);
  }

  public static FragmentNotSupportGatewayFunctionBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotSupportGatewayFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_not_support_gateway_function.
    return (FragmentNotSupportGatewayFunctionBinding)bind(component, view, R.layout.fragment_not_support_gateway_function);
  }
}
