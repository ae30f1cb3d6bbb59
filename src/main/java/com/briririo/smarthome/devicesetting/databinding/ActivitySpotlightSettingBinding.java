/*
 * Abstract binding for activity_spotlight_setting. The layout has no id views and no variables, so
 * the class adds no fields, only the factories. Each inflate overload ends in inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is used.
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
 * Binding for the activity_spotlight_setting layout.
 */
public abstract class ActivitySpotlightSettingBinding extends ViewDataBinding {
  /**
   * The subclass calls this with a zero observed-field count, and the value is passed on
   * unchanged.
   */
  protected ActivitySpotlightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySpotlightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpotlightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root, and the binding still refers to the
    // layout's top view.
    return ViewDataBinding.<ActivitySpotlightSettingBinding>inflateInternal(inflater, R.layout.activity_spotlight_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpotlightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpotlightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<ActivitySpotlightSettingBinding>inflateInternal(inflater, R.layout.activity_spotlight_setting, null, false, component);
  }

  public static ActivitySpotlightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpotlightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_spotlight_setting.
    return (ActivitySpotlightSettingBinding)bind(component, view, R.layout.activity_spotlight_setting);
  }
}
