/*
 * Entry points that inflate the activity_aegis_settings layout, or wrap a view already inflated
 * from it, and return its typed binding. Overloads without a component fill in DataBindingUtil's
 * default and delegate to the ones that pass this layout id to ViewDataBinding. The layout exposes
 * no id'd views, so this type declares no fields. ActivityAegisSettingsBindingImpl, below, maps
 * the root and the included toolbar.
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

public abstract class ActivityAegisSettingsBinding extends ViewDataBinding {

  @NonNull
  public static ActivityAegisSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters, and the caller attaches
    // the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAegisSettingsBinding>inflateInternal(inflater, R.layout.activity_aegis_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAegisSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ActivityAegisSettingsBinding>inflateInternal(inflater, R.layout.activity_aegis_settings, null, false, component);
  }

  public static ActivityAegisSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAegisSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_aegis_settings.
    return (ActivityAegisSettingsBinding)bind(component, view, R.layout.activity_aegis_settings);
  }

  /**
   * The local field count is passed on unchanged; ActivityAegisSettingsBindingImpl supplies 0.
   */
  protected ActivityAegisSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
