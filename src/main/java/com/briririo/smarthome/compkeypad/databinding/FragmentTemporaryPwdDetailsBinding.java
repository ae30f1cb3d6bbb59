/*
 * Exposes the delete and save buttons, a CommonItem name row and the container LinearLayout of the
 * fragment_temporary_pwd_details layout as typed fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, while the bind overloads wrap a root that
 * was already inflated from it. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() and delegate. The views arrive once, through the protected
 * constructor.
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

public abstract class FragmentTemporaryPwdDetailsBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor.
   */
  @NonNull
  public final Button btnTemporaryPwdDelete;

  @NonNull
  public final Button btnTemporaryPwdSave;

  @NonNull
  public final CommonItem ciTemporaryPwdName;

  @NonNull
  public final LinearLayout llTemporaryPwdDetails;

  /**
   * The two Button parameters share a type, so delete has to come before save here or the buttons
   * swap fields without any error.
   */
  protected FragmentTemporaryPwdDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTemporaryPwdDelete,
      Button btnTemporaryPwdSave,
      CommonItem ciTemporaryPwdName,
      LinearLayout llTemporaryPwdDetails) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTemporaryPwdDelete = btnTemporaryPwdDelete;
    this.btnTemporaryPwdSave = btnTemporaryPwdSave;
    this.ciTemporaryPwdName = ciTemporaryPwdName;
    this.llTemporaryPwdDetails = llTemporaryPwdDetails;
  }

  @NonNull
  public static FragmentTemporaryPwdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemporaryPwdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemporaryPwdDetailsBinding>inflateInternal(inflater, R.layout.fragment_temporary_pwd_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemporaryPwdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemporaryPwdDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null parent and false: the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentTemporaryPwdDetailsBinding>inflateInternal(inflater, R.layout.fragment_temporary_pwd_details, null, false, component);
  }

  public static FragmentTemporaryPwdDetailsBinding bind(@NonNull View view) {
    // view is expected to be the root of fragment_temporary_pwd_details, since the base result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemporaryPwdDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemporaryPwdDetailsBinding)bind(component, view, R.layout.fragment_temporary_pwd_details);
  }
}
