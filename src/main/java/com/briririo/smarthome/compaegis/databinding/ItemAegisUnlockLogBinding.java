/*
 * Exposes a typed handle on the unlock log row layout, holding one SLLogModel bean that subclasses
 * store in mBean. setBean is left abstract so the implementing class can record the change and
 * schedule a rebind, while getBean just reads the field. The inflate and bind overloads all
 * resolve to R.layout.item_aegis_unlock_log, and the ones without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;
import com.briririo.smarthome.data.SLLogModel;

/**
 * Binding for R.layout.item_aegis_unlock_log: one row of a list, showing the bean it is given.
 */
public abstract class ItemAegisUnlockLogBinding extends ViewDataBinding {
  @Bindable
  protected SLLogModel mBean;

  protected ItemAegisUnlockLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the bean dirty and request a rebind, not just set mBean, or the row
   * keeps showing the old values.
   */
  public abstract void setBean(@Nullable SLLogModel bean);

  @Nullable
  public SLLogModel getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAegisUnlockLogBinding>inflateInternal(inflater, R.layout.item_aegis_unlock_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAegisUnlockLogBinding>inflateInternal(inflater, R.layout.item_aegis_unlock_log, null, false, component);
  }

  public static ItemAegisUnlockLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAegisUnlockLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAegisUnlockLogBinding)bind(component, view, R.layout.item_aegis_unlock_log);
  }
}
