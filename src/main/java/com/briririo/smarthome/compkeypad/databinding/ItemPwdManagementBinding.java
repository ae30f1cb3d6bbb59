package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briririo.smarthome.compkeypad.R;

public abstract class ItemPwdManagementBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout pwdManagementRefreshContainer;

  @NonNull
  public final RecyclerView rvPwdManagement;

  protected ItemPwdManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout pwdManagementRefreshContainer,
      RecyclerView rvPwdManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdManagementRefreshContainer = pwdManagementRefreshContainer;
    this.rvPwdManagement = rvPwdManagement;
  }

  @NonNull
  public static ItemPwdManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPwdManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPwdManagementBinding>inflateInternal(inflater, R.layout.item_pwd_management, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPwdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPwdManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPwdManagementBinding>inflateInternal(inflater, R.layout.item_pwd_management, null, false, component);
  }

  public static ItemPwdManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPwdManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPwdManagementBinding)bind(component, view, R.layout.item_pwd_management);
  }
}
