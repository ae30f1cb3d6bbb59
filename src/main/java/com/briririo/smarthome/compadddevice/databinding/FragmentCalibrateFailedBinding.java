/*
 * Exposes the retry button and the text view with ids in fragment_calibrate_failed, and supplies
 * the static factories for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_calibrate_failed. Each bind overload ends
 * in the base bind with that id. When no component is given, DataBindingUtil.getDefaultComponent()
 * is used. The subclass resolves both views and hands them to the protected constructor, which
 * keeps them in final fields.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_calibrate_failed. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateFailedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCalibrateFailedRetry;
  @NonNull
  public final TextView tvWhyCalibrateFailure;

  /**
   * btnCalibrateFailedRetry comes before tvWhyCalibrateFailure. This order is alphabetical and
   * here also matches the slot order, 1 then 2.
   */
  protected FragmentCalibrateFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCalibrateFailedRetry,
      TextView tvWhyCalibrateFailure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrateFailedRetry = btnCalibrateFailedRetry;
    this.tvWhyCalibrateFailure = tvWhyCalibrateFailure;
  }

  @NonNull
  public static FragmentCalibrateFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the result is added to root. With false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateFailedBinding>inflateInternal(inflater, R.layout.fragment_calibrate_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and nothing is attached, so the view is created on its own.
    return ViewDataBinding.<FragmentCalibrateFailedBinding>inflateInternal(inflater, R.layout.fragment_calibrate_failed, null, false, component);
  }

  public static FragmentCalibrateFailedBinding bind(@NonNull View view) {
    // For a view tree that already exists. The view must be that tree's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_failed.
    return (FragmentCalibrateFailedBinding)bind(component, view, R.layout.fragment_calibrate_failed);
  }
}
