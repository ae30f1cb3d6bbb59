/*
 * Exposes the two LinearLayouts of the fragment_pwd_management_list layout as typed fields, along
 * with the ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, while the bind overloads wrap a root that was already inflated from it. The
 * component-free overloads substitute DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentPwdManagementListBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor.
   */
  @NonNull
  public final LinearLayout llDataEmpty;

  @NonNull
  public final LinearLayout llEmptyAddContainer;

  /**
   * llDataEmpty comes first and llEmptyAddContainer second; a subclass has to pass them in that
   * order.
   */
  protected FragmentPwdManagementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDataEmpty,
      LinearLayout llEmptyAddContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataEmpty = llDataEmpty;
    this.llEmptyAddContainer = llEmptyAddContainer;
  }

  @NonNull
  public static FragmentPwdManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdManagementListBinding>inflateInternal(inflater, R.layout.fragment_pwd_management_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdManagementListBinding>inflateInternal(inflater, R.layout.fragment_pwd_management_list, null, false, component);
  }

  public static FragmentPwdManagementListBinding bind(@NonNull View view) {
    // The view should be the root of fragment_pwd_management_list, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdManagementListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPwdManagementListBinding)bind(component, view, R.layout.fragment_pwd_management_list);
  }
}
