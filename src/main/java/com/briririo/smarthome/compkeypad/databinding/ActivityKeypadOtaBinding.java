/*
 * Typed access to the activity_keypad_ota layout through static factories. Each inflate overload
 * without a component adds DataBindingUtil's default one and defers to the overload that calls
 * ViewDataBinding with this layout's resource ID; bind does the same for a view that is already
 * inflated. The returned object is the concrete subclass, and the only view it gives access to is
 * the root held by ViewDataBinding.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class ActivityKeypadOtaBinding extends ViewDataBinding {
  protected ActivityKeypadOtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Hands the field count to ViewDataBinding for its observed-field slots; 0 comes from the
    // concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityKeypadOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that a globally set component reaches this binding too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeypadOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root can be null here, and with attachToRoot false the caller owns adding the returned root
    // view.
    return ViewDataBinding.<ActivityKeypadOtaBinding>inflateInternal(inflater, R.layout.activity_keypad_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeypadOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeypadOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the parented form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityKeypadOtaBinding>inflateInternal(inflater, R.layout.activity_keypad_ota, null, false, component);
  }

  public static ActivityKeypadOtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeypadOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind for this layout.
    return (ActivityKeypadOtaBinding)bind(component, view, R.layout.activity_keypad_ota);
  }
}
