/*
 * Binding type for fragment_finger_set_finger_use, exposing two CustomSettingItem rows and a save
 * Button as final fields that the subclass constructor sets once. Every inflate and bind overload
 * ends in a ViewDataBinding call keyed by this layout id, using DataBindingUtil's default
 * component unless one is given.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.compsentry.R;

public abstract class FragmentFingerSetFingerUseBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem CSISecurity;

  @NonNull
  public final CustomSettingItem CSIUnlock;

  @NonNull
  public final Button btnFingerUseSave;

  /**
   * The order is security row, unlock row, save button, so the concrete binding passes
   * bindings[1], [3] and [2] to match.
   */
  protected FragmentFingerSetFingerUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem CSISecurity,
      CustomSettingItem CSIUnlock,
      Button btnFingerUseSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSISecurity = CSISecurity;
    this.CSIUnlock = CSIUnlock;
    this.btnFingerUseSave = btnFingerUseSave;
  }

  @NonNull
  public static FragmentFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component shortcut for the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFingerSetFingerUseBinding>inflateInternal(inflater, R.layout.fragment_finger_set_finger_use, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<FragmentFingerSetFingerUseBinding>inflateInternal(inflater, R.layout.fragment_finger_set_finger_use, null, false, component);
  }

  public static FragmentFingerSetFingerUseBinding bind(@NonNull View view) {
    // The view must come from fragment_finger_set_finger_use for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerSetFingerUseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFingerSetFingerUseBinding)bind(component, view, R.layout.fragment_finger_set_finger_use);
  }
}
