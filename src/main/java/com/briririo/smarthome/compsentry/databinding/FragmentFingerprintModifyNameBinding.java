/*
 * Static entry points for the fragment_fingerprint_modify_name layout, whose binding exposes no
 * named views and no variables. Every inflate and bind overload passes
 * R.layout.fragment_fingerprint_modify_name to the data-binding library. The library returns the
 * concrete subclass, which tracks only the root view. Fragment code therefore uses the binding
 * mainly to reach the root.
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

public abstract class FragmentFingerprintModifyNameBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged; the concrete subclass supplies 0 because no
   * observable field is bound.
   */
  protected FragmentFingerprintModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFingerprintModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the library's default binding component, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This call and the root-less one below are the only places the layout resource is named, so
    // both must change together if the layout is renamed.
    return ViewDataBinding.<FragmentFingerprintModifyNameBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_modify_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintModifyNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // to a container.
    return ViewDataBinding.<FragmentFingerprintModifyNameBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_modify_name, null, false, component);
  }

  public static FragmentFingerprintModifyNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintModifyNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast succeeds only when that view was inflated from
    // fragment_fingerprint_modify_name.
    return (FragmentFingerprintModifyNameBinding)bind(component, view, R.layout.fragment_fingerprint_modify_name);
  }
}
