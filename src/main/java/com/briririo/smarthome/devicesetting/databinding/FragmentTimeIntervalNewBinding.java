/*
 * Supplies the typed entry points for fragment_time_interval_new, a layout whose binding exposes
 * no view fields, so callers use getRoot() to reach its views. Each inflate overload creates a new
 * tree from R.layout.fragment_time_interval_new, and each bind overload adopts an existing one.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated form that does the work.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_time_interval_new layout.
 */
public abstract class FragmentTimeIntervalNewBinding extends ViewDataBinding {
  protected FragmentTimeIntervalNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTimeIntervalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root, and the returned binding still
    // wraps the inflated layout root, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeIntervalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeIntervalNewBinding>inflateInternal(inflater, R.layout.fragment_time_interval_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeIntervalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeIntervalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeIntervalNewBinding>inflateInternal(inflater, R.layout.fragment_time_interval_new, null, false, component);
  }

  public static FragmentTimeIntervalNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeIntervalNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a FragmentTimeIntervalNewBinding
    // subclass.
    return (FragmentTimeIntervalNewBinding)bind(component, view, R.layout.fragment_time_interval_new);
  }
}
