/*
 * Exposes the save button, four CommonItem rows and the container of the
 * fragment_temporary_pwd_add layout as typed fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, while the bind overloads wrap a root that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * FragmentTemporaryPwdAddBindingImpl sets all six fields once through the protected constructor.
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
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentTemporaryPwdAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTemporaryPwdSave;

  /**
   * Four fields share the CommonItem type, so the compiler cannot catch two of them swapped in the
   * constructor call.
   */
  @NonNull
  public final CommonItem ciCreateTemporaryPwd;

  @NonNull
  public final CommonItem ciCreateTemporaryPwdName;

  @NonNull
  public final CommonItem ciTemporaryEffectiveTime;

  @NonNull
  public final CommonItem ciTemporaryEndTime;

  /**
   * Final like the rest, so it always points at the view passed in.
   */
  @NonNull
  public final LinearLayout llTemporaryPwdAdd;

  /**
   * Parameters run in field-name order; the three CommonItem parameters must keep this order or
   * the rows end up in the wrong fields.
   */
  protected FragmentTemporaryPwdAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTemporaryPwdSave,
      CommonItem ciCreateTemporaryPwd,
      CommonItem ciCreateTemporaryPwdName,
      CommonItem ciTemporaryEffectiveTime,
      CommonItem ciTemporaryEndTime,
      LinearLayout llTemporaryPwdAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTemporaryPwdSave = btnTemporaryPwdSave;
    this.ciCreateTemporaryPwd = ciCreateTemporaryPwd;
    this.ciCreateTemporaryPwdName = ciCreateTemporaryPwdName;
    this.ciTemporaryEffectiveTime = ciTemporaryEffectiveTime;
    this.ciTemporaryEndTime = ciTemporaryEndTime;
    this.llTemporaryPwdAdd = llTemporaryPwdAdd;
  }

  @NonNull
  public static FragmentTemporaryPwdAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the root to root immediately; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemporaryPwdAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemporaryPwdAddBinding>inflateInternal(inflater, R.layout.fragment_temporary_pwd_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemporaryPwdAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemporaryPwdAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null parent and false leave the returned root detached for the caller to add.
    return ViewDataBinding.<FragmentTemporaryPwdAddBinding>inflateInternal(inflater, R.layout.fragment_temporary_pwd_add, null, false, component);
  }

  public static FragmentTemporaryPwdAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemporaryPwdAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base result assumes view is the root of fragment_temporary_pwd_add.
    return (FragmentTemporaryPwdAddBinding)bind(component, view, R.layout.fragment_temporary_pwd_add);
  }
}
