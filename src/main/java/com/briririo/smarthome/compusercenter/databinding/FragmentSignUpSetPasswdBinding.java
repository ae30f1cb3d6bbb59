/*
 * Gives typed access to the fragment_sign_up_set_passwd layout: a button, two CommonItem fields
 * (ciPwd and ciRepwd), a ConstraintLayout, a TitleTextView and a TextView. Callers obtain it
 * through inflate or bind, which end in inflateInternal or the base bind with this layout id. A
 * concrete subclass passes the mapped views to the protected constructor, and the public fields
 * then stay fixed. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentSignUpSetPasswdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetPwdLogin;

  @NonNull
  public final CommonItem ciPwd;

  @NonNull
  public final CommonItem ciRepwd;

  @NonNull
  public final ConstraintLayout rlSignUpSetPasswd;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvSignUpClause;

  protected FragmentSignUpSetPasswdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSetPwdLogin, CommonItem ciPwd, CommonItem ciRepwd,
      ConstraintLayout rlSignUpSetPasswd, TitleTextView titleTextView, TextView tvSignUpClause) {
    // The base class records the root and watched-field count before the views are stored. The two
    // CommonItem arguments must arrive in ciPwd, ciRepwd order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetPwdLogin = btnSetPwdLogin;
    this.ciPwd = ciPwd;
    this.ciRepwd = ciRepwd;
    this.rlSignUpSetPasswd = rlSignUpSetPasswd;
    this.titleTextView = titleTextView;
    this.tvSignUpClause = tvSignUpClause;
  }

  @NonNull
  public static FragmentSignUpSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil
    // reaches this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The returned root still has
    // to be added by the caller.
    return ViewDataBinding.<FragmentSignUpSetPasswdBinding>inflateInternal(inflater, R.layout.fragment_sign_up_set_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpSetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and nothing is attached. Only the component comes from the caller.
    return ViewDataBinding.<FragmentSignUpSetPasswdBinding>inflateInternal(inflater, R.layout.fragment_sign_up_set_passwd, null, false, component);
  }

  @NonNull
  public static FragmentSignUpSetPasswdBinding bind(@NonNull View view) {
    // The view must be the root of this layout for bind to find a matching binding from its tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetPasswdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_sign_up_set_passwd.
    return (FragmentSignUpSetPasswdBinding)bind(component, view, R.layout.fragment_sign_up_set_passwd);
  }
}
