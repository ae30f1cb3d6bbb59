/*
 * Gives typed access to the fragment_sign_up_email layout's button, CommonItem, inner
 * ConstraintLayout, TitleTextView and TextView. The ConstraintLayout is a child, not the root,
 * which is reached through getRoot(). Both inflate paths and both bind paths resolve to the
 * library's inflateInternal or bind with this layout id. A subclass builds the binding by passing
 * the mapped views to the protected constructor. Without a component argument,
 * DataBindingUtil.getDefaultComponent() fills it in.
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

public abstract class FragmentSignUpEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmailNext;

  @NonNull
  public final CommonItem ciEmail;

  @NonNull
  public final ConstraintLayout llSignUpEmail;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvSignUpPhoneNumber;

  protected FragmentSignUpEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEmailNext, CommonItem ciEmail, ConstraintLayout llSignUpEmail,
      TitleTextView titleTextView, TextView tvSignUpPhoneNumber) {
    // The super call records the root and watched-field count first. Each view is then stored once
    // and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailNext = btnEmailNext;
    this.ciEmail = ciEmail;
    this.llSignUpEmail = llSignUpEmail;
    this.titleTextView = titleTextView;
    this.tvSignUpPhoneNumber = tvSignUpPhoneNumber;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so any component set through DataBindingUtil is applied here as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the root goes and which layout
    // parameters it gets.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag always give a detached root.
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, null, false, component);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View view) {
    // bind expects the view to be the root of fragment_sign_up_email. A child view such as the
    // ConstraintLayout would not carry the layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_sign_up_email.
    return (FragmentSignUpEmailBinding)bind(component, view, R.layout.fragment_sign_up_email);
  }
}
