package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briririo.smarthome.compkeypad.R;

public abstract class ItemTemporaryPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMessageData;

  @NonNull
  public final RecyclerView rvExpiredPwd;

  @NonNull
  public final RecyclerView rvTemporaryPwd;

  @NonNull
  public final SwipeRefreshLayout temporaryPwdRefreshContainer;

  protected ItemTemporaryPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMessageData,
      RecyclerView rvExpiredPwd,
      RecyclerView rvTemporaryPwd,
      SwipeRefreshLayout temporaryPwdRefreshContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMessageData = llMessageData;
    this.rvExpiredPwd = rvExpiredPwd;
    this.rvTemporaryPwd = rvTemporaryPwd;
    this.temporaryPwdRefreshContainer = temporaryPwdRefreshContainer;
  }

  @NonNull
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemporaryPwdBinding>inflateInternal(inflater, R.layout.item_temporary_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTemporaryPwdBinding>inflateInternal(inflater, R.layout.item_temporary_pwd, null, false, component);
  }

  public static ItemTemporaryPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemporaryPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTemporaryPwdBinding)bind(component, view, R.layout.item_temporary_pwd);
  }
}
