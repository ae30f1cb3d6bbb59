/*
 * Inflates the fragment_keypad_init layout, or wraps a copy of it that is already inflated, and
 * returns a binding with no view fields because no view in the layout has an id. Each overload
 * without a component supplies DataBindingUtil's default one and calls a deprecated overload, and
 * only those overloads name the layout resource. inflateInternal creates the view tree and its
 * binding together, while bind starts from a tree that already exists.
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
 * Binding for fragment_keypad_init. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentKeypadInitBinding extends ViewDataBinding {

  /**
   * Only a subclass constructor calls this; the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentKeypadInitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned root view is
   * not yet its child.
   */
  @NonNull
  public static FragmentKeypadInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadInitBinding>inflateInternal(inflater, R.layout.fragment_keypad_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadInitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view has no parent layout parameters until a caller adds it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadInitBinding>inflateInternal(inflater, R.layout.fragment_keypad_init, null, false, component);
  }

  public static FragmentKeypadInitBinding bind(@NonNull View view) {
    // Builds a binding for an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_keypad_init.
    return (FragmentKeypadInitBinding)bind(component, view, R.layout.fragment_keypad_init);
  }
}
