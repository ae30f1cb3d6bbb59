/*
 * A typed handle on the views of the set-password layout. It has final fields for the save button,
 * the two password items, the inner ConstraintLayout and the title, plus static inflate and bind
 * factories. The overloads without a component fetch DataBindingUtil's default component and
 * forward to deprecated overloads that pass R.layout.fragment_user_center_set_passwd to
 * ViewDataBinding. A subclass supplies the views through the protected constructor.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentUserCenterSetPasswdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetPwdSave;

  @NonNull
  public final CommonItem ciSetPwd;

  @NonNull
  public final CommonItem ciSetRepwd;

  @NonNull
  public final ConstraintLayout rlUserCenterSetPwd;

  @NonNull
  public final TitleTextView titleTextView;

  protected FragmentUserCenterSetPasswdBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, Button btnSetPwdSave, CommonItem ciSetPwd,
      CommonItem ciSetRepwd, ConstraintLayout rlUserCenterSetPwd, TitleTextView titleTextView) {
    // The base class must be initialised with the root view before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetPwdSave = btnSetPwdSave;
    this.ciSetPwd = ciSetPwd;
    this.ciSetRepwd = ciSetRepwd;
    this.rlUserCenterSetPwd = rlUserCenterSetPwd;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentUserCenterSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_user_center_set_passwd and returns the binding for its root. A
    // null component is accepted.
    return ViewDataBinding.<FragmentUserCenterSetPasswdBinding>inflateInternal(inflater, R.layout.fragment_user_center_set_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterSetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root has no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentUserCenterSetPasswdBinding>inflateInternal(inflater, R.layout.fragment_user_center_set_passwd, null, false, component);
  }

  public static FragmentUserCenterSetPasswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterSetPasswdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view that is already inflated. The cast expects that view to come from
    // fragment_user_center_set_passwd.
    return (FragmentUserCenterSetPasswdBinding)bind(component, view, R.layout.fragment_user_center_set_passwd);
  }
}
