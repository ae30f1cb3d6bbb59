/*
 * Binding type for fragment_ble_search, a layout with no views that carry ids, so it declares no
 * view fields. The only way to reach the tree is the root that ViewDataBinding keeps. Inflate
 * overloads use ViewDataBinding.inflateInternal with R.layout.fragment_ble_search, and bind
 * overloads use the base bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_ble_search. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentBleSearchBinding extends ViewDataBinding {

  /**
   * Takes no views, because the subclass finds only the root.
   */
  protected FragmentBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, the view is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleSearchBinding>inflateInternal(inflater, R.layout.fragment_ble_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view with no parent.
    return ViewDataBinding.<FragmentBleSearchBinding>inflateInternal(inflater, R.layout.fragment_ble_search, null, false, component);
  }

  public static FragmentBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_ble_search.
    return (FragmentBleSearchBinding)bind(component, view, R.layout.fragment_ble_search);
  }
}
