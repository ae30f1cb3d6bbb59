/*
 * Gives callers typed entry points for the expired temporary password list layout, which exposes
 * no named views or variables. The inflate overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones. Those call inflateInternal with
 * R.layout.fragment_temporary_pwd_expired_list. bind takes the same path for a view tree that is
 * already inflated, and its result is cast to this abstract type.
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

public abstract class FragmentTemporaryPwdExpiredListBinding extends ViewDataBinding {
  protected FragmentTemporaryPwdExpiredListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTemporaryPwdExpiredListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemporaryPwdExpiredListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentTemporaryPwdExpiredListBinding>inflateInternal(inflater, R.layout.fragment_temporary_pwd_expired_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemporaryPwdExpiredListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemporaryPwdExpiredListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the tree takes no layout parameters from
    // a container until it is added to one.
    return ViewDataBinding.<FragmentTemporaryPwdExpiredListBinding>inflateInternal(inflater, R.layout.fragment_temporary_pwd_expired_list, null, false, component);
  }

  public static FragmentTemporaryPwdExpiredListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemporaryPwdExpiredListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding to build for a tree inflated from this
    // layout.
    return (FragmentTemporaryPwdExpiredListBinding)bind(component, view, R.layout.fragment_temporary_pwd_expired_list);
  }
}
