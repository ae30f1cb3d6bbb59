/*
 * Serves as the typed handle for fragment_smart_button_setting, which exposes no view fields, so
 * callers reach the tree only through getRoot(). inflate creates the views from
 * R.layout.fragment_smart_button_setting, and bind wraps an already inflated root. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Binding for the fragment_smart_button_setting layout.
 */
public abstract class FragmentSmartButtonSettingBinding extends ViewDataBinding {
  /**
   * The only state handed upward is the component, the root view and the number of observable
   * fields to track.
   */
  protected FragmentSmartButtonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSmartButtonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartButtonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartButtonSettingBinding>inflateInternal(inflater, R.layout.fragment_smart_button_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartButtonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This chain ends in the component overload below, which passes a null parent and attachToRoot
    // false, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartButtonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartButtonSettingBinding>inflateInternal(inflater, R.layout.fragment_smart_button_setting, null, false, component);
  }

  public static FragmentSmartButtonSettingBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated explicit-component overload makes the same call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartButtonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmartButtonSettingBinding)bind(component, view, R.layout.fragment_smart_button_setting);
  }
}
