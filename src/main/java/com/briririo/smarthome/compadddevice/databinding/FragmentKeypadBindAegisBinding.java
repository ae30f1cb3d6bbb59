/*
 * Exposes the fragment_keypad_bind_aegis layout, whose views with ids are a Button and a
 * RecyclerView, through static inflate and bind factories. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take a
 * component. Those call inflateInternal or bind with R.layout.fragment_keypad_bind_aegis. The
 * protected constructor stores the two views the subclass maps, and the RecyclerView is given no
 * adapter or layout manager here.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_keypad_bind_aegis. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentKeypadBindAegisBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeviceBinding;
  @NonNull
  public final RecyclerView deviceRecycler;

  /**
   * The order is button then recycler, matching the subclass passing bindings[1] and bindings[2].
   */
  protected FragmentKeypadBindAegisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeviceBinding,
      RecyclerView deviceRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceBinding = btnDeviceBinding;
    this.deviceRecycler = deviceRecycler;
  }

  @NonNull
  public static FragmentKeypadBindAegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes root the parent of the new view; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadBindAegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadBindAegisBinding>inflateInternal(inflater, R.layout.fragment_keypad_bind_aegis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadBindAegisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadBindAegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentKeypadBindAegisBinding>inflateInternal(inflater, R.layout.fragment_keypad_bind_aegis, null, false, component);
  }

  /**
   * Returns the binding of a view inflated from this layout, using the default component.
   */
  public static FragmentKeypadBindAegisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadBindAegisBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_keypad_bind_aegis.
    return (FragmentKeypadBindAegisBinding)bind(component, view, R.layout.fragment_keypad_bind_aegis);
  }
}
