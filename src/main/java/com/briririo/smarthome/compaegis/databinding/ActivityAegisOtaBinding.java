/*
 * Entry points that inflate the activity_aegis_ota layout, or attach to a view already inflated
 * from it, and return its typed binding. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to the overload that passes this layout id to
 * ViewDataBinding. The layout exposes no views with ids, so this type has no view fields.
 * ActivityAegisOtaBindingImpl, below, is the subclass that maps the root.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class ActivityAegisOtaBinding extends ViewDataBinding {

  @NonNull
  public static ActivityAegisOtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisOtaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAegisOtaBinding>inflateInternal(inflater, R.layout.activity_aegis_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAegisOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root has no layout parameters from a
    // container until the caller places it.
    return ViewDataBinding.<ActivityAegisOtaBinding>inflateInternal(inflater, R.layout.activity_aegis_ota, null, false, component);
  }

  public static ActivityAegisOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAegisOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_aegis_ota. A view from another layout
    // does not yield this type.
    return (ActivityAegisOtaBinding)bind(component, view, R.layout.activity_aegis_ota);
  }

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ActivityAegisOtaBindingImpl passes 0.
   */
  protected ActivityAegisOtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
