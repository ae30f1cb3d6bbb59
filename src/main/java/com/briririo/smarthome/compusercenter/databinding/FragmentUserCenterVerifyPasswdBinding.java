/*
 * A typed handle on the views of the verify-password layout. It has final fields for the verify
 * button, the password item, the inner ConstraintLayout and the title, plus static inflate and
 * bind factories. Each overload without a component takes DataBindingUtil's default component and
 * forwards to a deprecated overload that passes R.layout.fragment_user_center_verify_passwd to
 * ViewDataBinding. A subclass provides the views through the protected constructor.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentUserCenterVerifyPasswdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyPwd;

  @NonNull
  public final CommonItem ciVerifyPwd;

  @NonNull
  public final ConstraintLayout rlUserCenterVerifyPwd;

  @NonNull
  public final TitleTextView titleTextView;

  protected FragmentUserCenterVerifyPasswdBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, Button btnVerifyPwd, CommonItem ciVerifyPwd,
      ConstraintLayout rlUserCenterVerifyPwd, TitleTextView titleTextView) {
    // The base class is initialised with the root first. Only then are the fields stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyPwd = btnVerifyPwd;
    this.ciVerifyPwd = ciVerifyPwd;
    this.rlUserCenterVerifyPwd = rlUserCenterVerifyPwd;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentUserCenterVerifyPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent lends layout parameters but does not receive the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterVerifyPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_user_center_verify_passwd and returns the binding for its root.
    // The component may be null.
    return ViewDataBinding.<FragmentUserCenterVerifyPasswdBinding>inflateInternal(inflater, R.layout.fragment_user_center_verify_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterVerifyPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterVerifyPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return ViewDataBinding.<FragmentUserCenterVerifyPasswdBinding>inflateInternal(inflater, R.layout.fragment_user_center_verify_passwd, null, false, component);
  }

  public static FragmentUserCenterVerifyPasswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterVerifyPasswdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view. The cast requires it to be the root of
    // fragment_user_center_verify_passwd.
    return (FragmentUserCenterVerifyPasswdBinding)bind(component, view, R.layout.fragment_user_center_verify_passwd);
  }
}
