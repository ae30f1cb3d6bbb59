/*
 * Abstract binding type for the activity_autolock_calibrate layout. The static inflate methods
 * build the view tree from R.layout.activity_autolock_calibrate, and the bind methods wrap a view
 * tree that already exists. Overloads without a component argument forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or
 * ViewDataBinding.bind with the same layout id.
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
 * Binding for activity_autolock_calibrate. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class ActivityAutolockCalibrateBinding extends ViewDataBinding {

  /**
   * _localFieldCount sizes the table of observed fields; the implementation passes 0.
   */
  protected ActivityAutolockCalibrateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAutolockCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutolockCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutolockCalibrateBinding>inflateInternal(inflater, R.layout.activity_autolock_calibrate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutolockCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutolockCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout attributes get no LayoutParams until the view is
    // added somewhere.
    return ViewDataBinding.<ActivityAutolockCalibrateBinding>inflateInternal(inflater, R.layout.activity_autolock_calibrate, null, false, component);
  }

  /**
   * Wraps an existing view without inflating, using the default component.
   */
  public static ActivityAutolockCalibrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutolockCalibrateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_autolock_calibrate.
    return (ActivityAutolockCalibrateBinding)bind(component, view, R.layout.activity_autolock_calibrate);
  }
}
