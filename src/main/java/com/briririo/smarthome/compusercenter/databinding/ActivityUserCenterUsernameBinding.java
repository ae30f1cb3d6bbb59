/*
 * Gives typed access to the activity_user_center_username layout and exposes three of its views:
 * the save Button, a CommonItem and a LinearLayout. Static factories either inflate the layout or
 * attach to an already inflated view; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads, which pass
 * the layout id to ViewDataBinding. The view fields are final and set once by the constructor,
 * from views the implementation class has found by id and cast to these types.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.briririo.smarthome.base.wiget.CommonItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class ActivityUserCenterUsernameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNiceNameSave;

  @NonNull
  public final CommonItem ciUsername;

  @NonNull
  public final LinearLayout llUserCenterName;

  /**
   * Parameter order must match the order in which ActivityUserCenterUsernameBindingImpl passes
   * slots 1, 2 and 3.
   */
  protected ActivityUserCenterUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNiceNameSave, CommonItem ciUsername, LinearLayout llUserCenterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNiceNameSave = btnNiceNameSave;
    this.ciUsername = ciUsername;
    this.llUserCenterName = llUserCenterName;
  }

  @NonNull
  public static ActivityUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityUserCenterUsernameBinding>inflateInternal(inflater, R.layout.activity_user_center_username, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so getRoot() still needs to be added by the caller.
    return ViewDataBinding.<ActivityUserCenterUsernameBinding>inflateInternal(inflater, R.layout.activity_user_center_username, null, false, component);
  }

  @NonNull
  public static ActivityUserCenterUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_user_center_username, which
    // the layout id lets ViewDataBinding verify.
    return (ActivityUserCenterUsernameBinding)bind(component, view, R.layout.activity_user_center_username);
  }
}
