/*
 * Binds fragment_aegis_upgate_complete and exposes a retry button, a result image and three text
 * views as final fields. The inflate overloads build the layout through inflateInternal,
 * optionally inside a parent, and the bind overloads wrap an existing view. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The
 * class holds no bindable variables, so it offers no setters.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisUpgateCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOtaRetry;

  @NonNull
  public final ImageView ivAegisUpgradeResult;

  @NonNull
  public final TextView tvAegisOtaResultTitle;

  @NonNull
  public final TextView tvAegisUpgradeResult;

  @NonNull
  public final TextView tvCalibrateLater;

  /**
   * The views are assigned only here and are final, so a binding always refers to the views of the
   * one tree it was created from.
   */
  protected FragmentAegisUpgateCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOtaRetry, ImageView ivAegisUpgradeResult,
      TextView tvAegisOtaResultTitle, TextView tvAegisUpgradeResult, TextView tvCalibrateLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtaRetry = btnOtaRetry;
    this.ivAegisUpgradeResult = ivAegisUpgradeResult;
    this.tvAegisOtaResultTitle = tvAegisOtaResultTitle;
    this.tvAegisUpgradeResult = tvAegisUpgradeResult;
    this.tvCalibrateLater = tvCalibrateLater;
  }

  @NonNull
  public static FragmentAegisUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which tree is built, and the result is cast to this binding
    // type.
    return ViewDataBinding.<FragmentAegisUpgateCompleteBinding>inflateInternal(inflater, R.layout.fragment_aegis_upgate_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentAegisUpgateCompleteBinding>inflateInternal(inflater, R.layout.fragment_aegis_upgate_complete, null, false, component);
  }

  public static FragmentAegisUpgateCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisUpgateCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_aegis_upgate_complete, because the
    // binding class is chosen by the layout id passed here.
    return (FragmentAegisUpgateCompleteBinding)bind(component, view, R.layout.fragment_aegis_upgate_complete);
  }
}
