/*
 * Static entry points for the fragment_fingerprint_setting_main layout. Its binding exposes no
 * named views and no variables. Every inflate and bind overload passes
 * R.layout.fragment_fingerprint_setting_main to the data-binding library. The library returns the
 * concrete subclass, which only tracks the root. Fragment code uses it mainly to obtain that root.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.R;

public abstract class FragmentFingerprintSettingMainBinding extends ViewDataBinding {
  /**
   * The local field count is passed through as given; the concrete subclass supplies 0 since
   * nothing observable is bound.
   */
  protected FragmentFingerprintSettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFingerprintSettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintSettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only shapes layout parameters.
    return ViewDataBinding.<FragmentFingerprintSettingMainBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_setting_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintSettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentFingerprintSettingMainBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_setting_main, null, false, component);
  }

  public static FragmentFingerprintSettingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintSettingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only for a view inflated from
    // fragment_fingerprint_setting_main.
    return (FragmentFingerprintSettingMainBinding)bind(component, view, R.layout.fragment_fingerprint_setting_main);
  }
}
