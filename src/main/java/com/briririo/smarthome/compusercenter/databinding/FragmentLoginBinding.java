/*
 * Gives typed access to the fragment_login layout and exposes eight of its views: five CommonItem
 * entries, a ConstraintLayout container, a TitleTextView and a TextView. Static factories either
 * inflate the layout or attach to a view already inflated from it. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * overloads, which pass the layout id to ViewDataBinding. Every view field is final and marked
 * NonNull, and is set exactly once in the constructor from views already resolved by the caller.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CommonItem ciUserCenterLogin;

  @NonNull
  public final CommonItem ciUserCenterLoginAccount;

  @NonNull
  public final CommonItem ciUserCenterLoginAreaChoose;

  @NonNull
  public final CommonItem ciUserCenterLoginPassword;

  @NonNull
  public final CommonItem ciUserCenterSignUp;

  @NonNull
  public final ConstraintLayout clLoginContainer;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvUserCenterForgetPSW;

  /**
   * Arguments are assigned in declaration order; a caller must pass the views in exactly this
   * order, because the five CommonItem parameters would also accept one another.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonItem ciUserCenterLogin, CommonItem ciUserCenterLoginAccount, CommonItem ciUserCenterLoginAreaChoose, CommonItem ciUserCenterLoginPassword, CommonItem ciUserCenterSignUp, ConstraintLayout clLoginContainer, TitleTextView titleTextView, TextView tvUserCenterForgetPSW) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciUserCenterLogin = ciUserCenterLogin;
    this.ciUserCenterLoginAccount = ciUserCenterLoginAccount;
    this.ciUserCenterLoginAreaChoose = ciUserCenterLoginAreaChoose;
    this.ciUserCenterLoginPassword = ciUserCenterLoginPassword;
    this.ciUserCenterSignUp = ciUserCenterSignUp;
    this.clLoginContainer = clLoginContainer;
    this.titleTextView = titleTextView;
    this.tvUserCenterForgetPSW = tvUserCenterForgetPSW;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; with true, the inflated tree is
    // also added to root, as a fragment would normally avoid.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Uses the default component, then the same layout-id check as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_login; the layout id is passed so
    // ViewDataBinding can match the binding to it.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
