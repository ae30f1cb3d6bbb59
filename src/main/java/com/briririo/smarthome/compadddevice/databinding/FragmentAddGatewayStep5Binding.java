/*
 * Exposes the fifth gateway step's picture and progress bar as typed fields. The binding is
 * created by inflating fragment_add_gateway_step5 or by binding an inflated root. Overloads
 * lacking a component forward to their twins with DataBindingUtil.getDefaultComponent(), and those
 * call ViewDataBinding with the layout id. Callers get the concrete subclass, as this class is
 * abstract.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_gateway_step5. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddGatewayStep5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBindingPic;
  @NonNull
  public final ProgressBar pbBindingDevice;

  /**
   * The subclass fills ivBindingPic from bindings[1] and pbBindingDevice from bindings[2]; both
   * fields are final and set only here.
   */
  protected FragmentAddGatewayStep5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBindingPic,
      ProgressBar pbBindingDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBindingPic = ivBindingPic;
    this.pbBindingDevice = pbBindingDevice;
  }

  @NonNull
  public static FragmentAddGatewayStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false lends its layout params to the inflated view without
   * adding it; true adds the view to root.
   */
  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayStep5Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGatewayStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayStep5Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step5, null, false, component);
  }

  public static FragmentAddGatewayStep5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type without a check, which holds only if the layout id
   * maps to this class.
   */
  @Deprecated
  public static FragmentAddGatewayStep5Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_gateway_step5.
    return (FragmentAddGatewayStep5Binding)bind(component, view, R.layout.fragment_add_gateway_step5);
  }
}
