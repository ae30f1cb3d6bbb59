/*
 * Wraps fragment_without_aegis, which has no views with ids, so the binding gives only the root
 * through the ViewDataBinding base and has no fields of its own. An inflate method inflates the
 * layout resource and returns the concrete subclass, and bind wraps a root that is already
 * inflated. Each overload without a component forwards to its counterpart with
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
 * Binding for fragment_without_aegis. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentWithoutAegisBinding extends ViewDataBinding {

  /**
   * Only the base state is set up, because there are no view fields to store.
   */
  protected FragmentWithoutAegisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWithoutAegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithoutAegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false leaves it detached and uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentWithoutAegisBinding>inflateInternal(inflater, R.layout.fragment_without_aegis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithoutAegisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithoutAegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentWithoutAegisBinding>inflateInternal(inflater, R.layout.fragment_without_aegis, null, false, component);
  }

  public static FragmentWithoutAegisBinding bind(@NonNull View view) {
    // The view passes through unchanged, with only the default component added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithoutAegisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_without_aegis.
    return (FragmentWithoutAegisBinding)bind(component, view, R.layout.fragment_without_aegis);
  }
}
