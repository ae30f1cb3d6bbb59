/*
 * Declares the typed handle for fragment_add_box_ipc_step3, which exposes one ImageView,
 * ivBindingPic. Each inflate overload resolves to ViewDataBinding.inflateInternal with this layout
 * id. Each bind overload resolves to ViewDataBinding.bind on an existing view. The overloads
 * without a component take the default that DataBindingUtil holds. The library picks and
 * constructs the concrete subclass, so callers only see this type.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_box_ipc_step3. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBoxIpcStep3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBindingPic;

  /**
   * The field is final, so it is set once here from the view the subclass looked up.
   */
  protected FragmentAddBoxIpcStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBindingPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBindingPic = ivBindingPic;
  }

  @NonNull
  public static FragmentAddBoxIpcStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxIpcStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentAddBoxIpcStep3Binding>inflateInternal(inflater, R.layout.fragment_add_box_ipc_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBoxIpcStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxIpcStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given and nothing is attached.
    return ViewDataBinding.<FragmentAddBoxIpcStep3Binding>inflateInternal(inflater, R.layout.fragment_add_box_ipc_step3, null, false, component);
  }

  public static FragmentAddBoxIpcStep3Binding bind(@NonNull View view) {
    // Wraps a view inflated earlier from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBoxIpcStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_box_ipc_step3.
    return (FragmentAddBoxIpcStep3Binding)bind(component, view, R.layout.fragment_add_box_ipc_step3);
  }
}
