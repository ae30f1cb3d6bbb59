/*
 * Gives typed access to the activity_user_center_bind_phone layout and exposes two of its views,
 * userCenterBindPhoneFragment and userCenterPhoneAuthFragment, as plain View fields. Static
 * factories either inflate the layout or attach to an already inflated view; the overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * ones, which pass the layout id to ViewDataBinding. The two fields are set once, in the
 * constructor, from views the implementation class has already found by id.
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

public abstract class ActivityUserCenterBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final View userCenterBindPhoneFragment;

  @NonNull
  public final View userCenterPhoneAuthFragment;

  /**
   * ActivityUserCenterBindPhoneBindingImpl supplies both views, from slots 1 and 2 of its mapped
   * array.
   */
  protected ActivityUserCenterBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, View userCenterBindPhoneFragment, View userCenterPhoneAuthFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userCenterBindPhoneFragment = userCenterBindPhoneFragment;
    this.userCenterPhoneAuthFragment = userCenterPhoneAuthFragment;
  }

  @NonNull
  public static ActivityUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of getRoot() to the caller.
    return ViewDataBinding.<ActivityUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_phone, null, false, component);
  }

  @NonNull
  public static ActivityUserCenterBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_user_center_bind_phone; the layout id
    // is what ViewDataBinding checks against.
    return (ActivityUserCenterBindPhoneBinding)bind(component, view, R.layout.activity_user_center_bind_phone);
  }
}
