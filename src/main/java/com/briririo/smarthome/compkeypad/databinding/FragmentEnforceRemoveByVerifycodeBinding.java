/*
 * Typed access to the fragment_enforce_remove_by_verifycode layout through static factories. The
 * two-argument and single-argument inflate forms add DataBindingUtil's default component and call
 * the forms that give ViewDataBinding this layout's resource ID; bind does the same for a view
 * inflated elsewhere, such as a fragment's existing view. The result is the concrete subclass, and
 * callers reach the layout only through the root that ViewDataBinding holds, since no view fields
 * are declared.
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

public abstract class FragmentEnforceRemoveByVerifycodeBinding extends ViewDataBinding {
  protected FragmentEnforceRemoveByVerifycodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the observed-field count up; the concrete subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEnforceRemoveByVerifycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // In a fragment's onCreateView, root is usually the container with attachToRoot false, so the
    // fragment manager attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnforceRemoveByVerifycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate ends here with the layout resource, so a change of layout means
    // changing both this call and the parentless one below.
    return ViewDataBinding.<FragmentEnforceRemoveByVerifycodeBinding>inflateInternal(inflater, R.layout.fragment_enforce_remove_by_verifycode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnforceRemoveByVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnforceRemoveByVerifycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters at inflation.
    return ViewDataBinding.<FragmentEnforceRemoveByVerifycodeBinding>inflateInternal(inflater, R.layout.fragment_enforce_remove_by_verifycode, null, false, component);
  }

  public static FragmentEnforceRemoveByVerifycodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnforceRemoveByVerifycodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists, and the cast narrows the general result for this layout.
    return (FragmentEnforceRemoveByVerifycodeBinding)bind(component, view, R.layout.fragment_enforce_remove_by_verifycode);
  }
}
