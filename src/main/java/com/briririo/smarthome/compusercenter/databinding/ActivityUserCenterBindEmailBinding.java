/*
 * Gives typed access to the activity_user_center_bind_email layout and exposes two of its views,
 * userCenterBindEmailFragment and userCenterPhoneAuthFragment, as plain View fields. Static
 * factories either inflate the layout or attach to an already inflated view; the overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * ones, which pass the layout id to ViewDataBinding. The two fields are set once by the
 * constructor from views that the implementation class finds by id.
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

public abstract class ActivityUserCenterBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final View userCenterBindEmailFragment;

  @NonNull
  public final View userCenterPhoneAuthFragment;

  /**
   * Both views must already be resolved by the caller, ActivityUserCenterBindEmailBindingImpl,
   * which takes them from slots 1 and 2 of its mapped array.
   */
  protected ActivityUserCenterBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, View userCenterBindEmailFragment, View userCenterPhoneAuthFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userCenterBindEmailFragment = userCenterBindEmailFragment;
    this.userCenterPhoneAuthFragment = userCenterPhoneAuthFragment;
  }

  @NonNull
  public static ActivityUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so getRoot() still has to be placed in a hierarchy.
    return ViewDataBinding.<ActivityUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_email, null, false, component);
  }

  @NonNull
  public static ActivityUserCenterBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_user_center_bind_email; the layout id lets
    // ViewDataBinding match it.
    return (ActivityUserCenterBindEmailBinding)bind(component, view, R.layout.activity_user_center_bind_email);
  }
}
