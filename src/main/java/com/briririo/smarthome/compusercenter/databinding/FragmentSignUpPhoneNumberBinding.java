/*
 * Gives typed access to the fragment_sign_up_phone_number layout's next button, CommonItem,
 * ConstraintLayout container, TitleTextView and TextView. The container is a child, not the root.
 * The root is reached with getRoot(). The inflate overloads route to inflateInternal and the bind
 * overloads to the base bind, always with this layout id. A concrete subclass supplies the views
 * through the protected constructor, and the fields stay fixed after construction. The
 * component-free overloads pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSignUpPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFragmentSignUpPhoneNumberNext;

  @NonNull
  public final CommonItem ciFragmentSignUpPhoneNumber;

  @NonNull
  public final ConstraintLayout rlFragmentSignUpPhoneNumber;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvFragmentSignUpPhoneNumber;

  protected FragmentSignUpPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFragmentSignUpPhoneNumberNext,
      CommonItem ciFragmentSignUpPhoneNumber, ConstraintLayout rlFragmentSignUpPhoneNumber,
      TitleTextView titleTextView, TextView tvFragmentSignUpPhoneNumber) {
    // Recording the root and watched-field count in the base class must happen before the views
    // are assigned, because Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFragmentSignUpPhoneNumberNext = btnFragmentSignUpPhoneNumberNext;
    this.ciFragmentSignUpPhoneNumber = ciFragmentSignUpPhoneNumber;
    this.rlFragmentSignUpPhoneNumber = rlFragmentSignUpPhoneNumber;
    this.titleTextView = titleTextView;
    this.tvFragmentSignUpPhoneNumber = tvFragmentSignUpPhoneNumber;
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so behaviour follows
    // DataBindingUtil's current setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated root is not added to root. Root then only shapes
    // its layout parameters.
    return ViewDataBinding.<FragmentSignUpPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_sign_up_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root starts detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean only the component argument varies between callers.
    return ViewDataBinding.<FragmentSignUpPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_sign_up_phone_number, null, false, component);
  }

  @NonNull
  public static FragmentSignUpPhoneNumberBinding bind(@NonNull View view) {
    // The view has to be this layout's root. bind reads the root's tag to choose the binding
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sign_up_phone_number.
    return (FragmentSignUpPhoneNumberBinding)bind(component, view, R.layout.fragment_sign_up_phone_number);
  }
}
