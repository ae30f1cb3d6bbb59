/*
 * Declares the typed handle for a temporary password row whose single variable is a
 * KeypadQueryPasswordListModel, kept in the protected @Bindable mBean field. setBean is left to
 * the subclass, so storing the bean can also mark it dirty and schedule a rebind. getBean returns
 * the field as stored. The static overloads inflate item_temporary_pwd through inflateInternal, or
 * wrap a tree that is already inflated with bind, using DataBindingUtil's default component when
 * none is given.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;
import com.briririo.smarthome.data.KeypadQueryPasswordListModel;

/**
 * Binding for R.layout.item_temporary_pwd: one row of a list, showing the bean it is given.
 */
public abstract class ItemTemporaryPwdBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setBean; it is null until a bean is given.
   */
  @Bindable
  protected KeypadQueryPasswordListModel mBean;

  protected ItemTemporaryPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so each row binding can combine storing the bean with its own dirty bits and rebind
   * request.
   */
  public abstract void setBean(@Nullable KeypadQueryPasswordListModel bean);

  @Nullable
  public KeypadQueryPasswordListModel getBean() {
    return mBean;
  }

  @NonNull
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root; with false, root only supplies layout parameters.
    return ViewDataBinding.<ItemTemporaryPwdBinding>inflateInternal(inflater, R.layout.item_temporary_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemporaryPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemTemporaryPwdBinding>inflateInternal(inflater, R.layout.item_temporary_pwd, null, false, component);
  }

  public static ItemTemporaryPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemporaryPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build for a tree from this layout.
    return (ItemTemporaryPwdBinding)bind(component, view, R.layout.item_temporary_pwd);
  }
}
