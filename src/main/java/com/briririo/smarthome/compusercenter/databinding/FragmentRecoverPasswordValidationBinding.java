/*
 * Gives typed entry points for the fragment_recover_password_validation layout, which exposes no
 * view fields. The inflate overloads create the binding under a parent or detached, and bind wraps
 * an already-inflated view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent and call the deprecated ones, which pass the layout id to
 * inflateInternal or bind.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentRecoverPasswordValidationBinding extends ViewDataBinding {
  /**
   * Only the observable field count reaches ViewDataBinding; this layout has no view fields of its
   * own.
   */
  protected FragmentRecoverPasswordValidationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecoverPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, not stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<FragmentRecoverPasswordValidationBinding>inflateInternal(inflater, R.layout.fragment_recover_password_validation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverPasswordValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root must be added to a container by the caller.
    return ViewDataBinding.<FragmentRecoverPasswordValidationBinding>inflateInternal(inflater, R.layout.fragment_recover_password_validation, null, false, component);
  }

  @NonNull
  public static FragmentRecoverPasswordValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_recover_password_validation.
    return (FragmentRecoverPasswordValidationBinding)bind(component, view, R.layout.fragment_recover_password_validation);
  }
}
