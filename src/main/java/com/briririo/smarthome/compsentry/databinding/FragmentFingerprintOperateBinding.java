/*
 * Gives typed access to the views of the fragment_fingerprint_operate layout: delete and save
 * buttons, a CommonItem for the fingerprint name and a FrameLayout container. Every inflate and
 * bind overload passes R.layout.fragment_fingerprint_operate to the data-binding library. The
 * library builds the concrete subclass, which hands the located views to the constructor. No
 * variables are declared, so the binding only exposes views.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.compsentry.R;

public abstract class FragmentFingerprintOperateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFpOperateDelete;

  @NonNull
  public final Button btnFpOperateSave;

  @NonNull
  public final CommonItem ciFingerprintName;

  @NonNull
  public final FrameLayout flFPOperate;

  /**
   * Parameters are in alphabetical name order; btnFpOperateDelete and btnFpOperateSave are both
   * Buttons, so swapping them compiles but would make the delete field point at the save button.
   */
  protected FragmentFingerprintOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFpOperateDelete,
      Button btnFpOperateSave,
      CommonItem ciFingerprintName,
      FrameLayout flFPOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFpOperateDelete = btnFpOperateDelete;
    this.btnFpOperateSave = btnFpOperateSave;
    this.ciFingerprintName = ciFingerprintName;
    this.flFPOperate = flFPOperate;
  }

  @NonNull
  public static FragmentFingerprintOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the caller adds the
    // root itself.
    return ViewDataBinding.<FragmentFingerprintOperateBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_operate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root starts detached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentFingerprintOperateBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_operate, null, false, component);
  }

  public static FragmentFingerprintOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for a view from
    // fragment_fingerprint_operate.
    return (FragmentFingerprintOperateBinding)bind(component, view, R.layout.fragment_fingerprint_operate);
  }
}
