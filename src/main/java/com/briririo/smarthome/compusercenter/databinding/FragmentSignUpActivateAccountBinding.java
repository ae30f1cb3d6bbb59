/*
 * Gives typed access to the views of the fragment_sign_up_activate_account layout: a button, a
 * CommonItem, the RelativeLayout container, a TitleTextView and two TextViews. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in the base bind,
 * both with this layout id. A concrete subclass maps the view tree and passes each view up through
 * the protected constructor. After that the public fields stay fixed. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentSignUpActivateAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivate;

  @NonNull
  public final CommonItem ciActivateCode;

  @NonNull
  public final RelativeLayout rlSignUpActivate;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvActivateLater;

  @NonNull
  public final TextView tvGetCaptcha;

  /**
   * Only subclasses call this. They have already looked up every view, and the super call records
   * the root and the count of watched fields before the fields are assigned.
   */
  protected FragmentSignUpActivateAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivate, CommonItem ciActivateCode,
      RelativeLayout rlSignUpActivate, TitleTextView titleTextView, TextView tvActivateLater,
      TextView tvGetCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.ciActivateCode = ciActivateCode;
    this.rlSignUpActivate = rlSignUpActivate;
    this.titleTextView = titleTextView;
    this.tvActivateLater = tvActivateLater;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  @NonNull
  public static FragmentSignUpActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through DataBindingUtil
    // reaches this binding without the caller naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root. With attachToRoot false, root only lends its layout parameters, and the
    // returned binding's root is not yet a child of it.
    return ViewDataBinding.<FragmentSignUpActivateAccountBinding>inflateInternal(inflater, R.layout.fragment_sign_up_activate_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false means nothing is attached, and any component the caller gives is
    // used as is.
    return ViewDataBinding.<FragmentSignUpActivateAccountBinding>inflateInternal(inflater, R.layout.fragment_sign_up_activate_account, null, false, component);
  }

  @NonNull
  public static FragmentSignUpActivateAccountBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because bind reads its tag to choose the subclass
    // to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpActivateAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_sign_up_activate_account.
    return (FragmentSignUpActivateAccountBinding)bind(component, view, R.layout.fragment_sign_up_activate_account);
  }
}
