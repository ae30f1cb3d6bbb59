/*
 * A typed handle on the views of the user-center main layout. It has one final field per view with
 * an id, plus static factories that either inflate that layout or attach to a view that is already
 * inflated. Each inflate and bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. That overload hands
 * the layout id to ViewDataBinding. A concrete subclass fills the fields through the protected
 * constructor.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.compusercenter.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentUserCenterMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final CommonItem ciAccount;

  @NonNull
  public final CommonItem ciArea;

  @NonNull
  public final CommonItem ciBindEmail;

  @NonNull
  public final CommonItem ciBindPhone;

  @NonNull
  public final CommonItem ciFaceId;

  @NonNull
  public final CommonItem ciNickname;

  @NonNull
  public final CommonItem ciUpdatePwd;

  @NonNull
  public final SimpleDraweeView ivUserHeadIcon;

  @NonNull
  public final LinearLayout llItemLayer;

  protected FragmentUserCenterMainBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button btnLogOut, CommonItem ciAccount, CommonItem ciArea,
      CommonItem ciBindEmail, CommonItem ciBindPhone, CommonItem ciFaceId, CommonItem ciNickname,
      CommonItem ciUpdatePwd, SimpleDraweeView ivUserHeadIcon, LinearLayout llItemLayer) {
    // The base class is set up first, with the component, root view and count of observed fields.
    // Only then are the view fields stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.ciAccount = ciAccount;
    this.ciArea = ciArea;
    this.ciBindEmail = ciBindEmail;
    this.ciBindPhone = ciBindPhone;
    this.ciFaceId = ciFaceId;
    this.ciNickname = ciNickname;
    this.ciUpdatePwd = ciUpdatePwd;
    this.ivUserHeadIcon = ivUserHeadIcon;
    this.llItemLayer = llItemLayer;
  }

  @NonNull
  public static FragmentUserCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false still lets that parent supply layout parameters, and leaves
    // adding the view to the caller, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.fragment_user_center_main and returns the binding for its
    // root. Here the component may be null.
    return ViewDataBinding.<FragmentUserCenterMainBinding>inflateInternal(inflater, R.layout.fragment_user_center_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root gets no layout parameters from a
    // container and is not added to one.
    return ViewDataBinding.<FragmentUserCenterMainBinding>inflateInternal(inflater, R.layout.fragment_user_center_main, null, false, component);
  }

  public static FragmentUserCenterMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This attaches to a view that is already inflated. The cast assumes that view is the root of
    // fragment_user_center_main.
    return (FragmentUserCenterMainBinding)bind(component, view, R.layout.fragment_user_center_main);
  }
}
