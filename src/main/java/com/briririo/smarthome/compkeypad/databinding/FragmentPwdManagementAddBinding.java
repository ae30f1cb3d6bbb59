/*
 * Abstract base binding for the password-add layout. It holds five views as final fields: a save
 * button, two CommonItem rows, the root LinearLayout and a TitleTextView. The protected
 * constructor sets these fields once. The static inflate and bind overloads pass
 * R.layout.fragment_pwd_management_add to ViewDataBinding and cast the result. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.briririo.smarthome.compkeypad.databinding;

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
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentPwdManagementAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPwdManagementAddSave;

  @NonNull
  public final CommonItem ciCreatePwd;

  @NonNull
  public final CommonItem ciCreatePwdName;

  @NonNull
  public final LinearLayout llPwdManagementAdd;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Each view argument is stored in the field of the same name. ciCreatePwd and ciCreatePwdName
   * share a type, so swapping them would go unnoticed at compile time.
   */
  protected FragmentPwdManagementAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPwdManagementAddSave, CommonItem ciCreatePwd,
      CommonItem ciCreatePwdName, LinearLayout llPwdManagementAdd, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdManagementAddSave = btnPwdManagementAddSave;
    this.ciCreatePwd = ciCreatePwd;
    this.ciCreatePwdName = ciCreatePwdName;
    this.llPwdManagementAdd = llPwdManagementAdd;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentPwdManagementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters, and the caller attaches
    // the view.
    return (FragmentPwdManagementAddBinding)ViewDataBinding.<FragmentPwdManagementAddBinding>inflateInternal(inflater, R.layout.fragment_pwd_management_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdManagementAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached.
    return (FragmentPwdManagementAddBinding)ViewDataBinding.<FragmentPwdManagementAddBinding>inflateInternal(inflater, R.layout.fragment_pwd_management_add, null, false, component);
  }

  public static FragmentPwdManagementAddBinding bind(@NonNull View view) {
    // Shorthand that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdManagementAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of fragment_pwd_management_add, because the layout id decides
    // which binding comes back.
    return (FragmentPwdManagementAddBinding)bind(component, view, R.layout.fragment_pwd_management_add);
  }
}
