/*
 * Exposes the three id-bearing views of the upgrade-complete layout as final fields. It also
 * offers static ways to inflate that layout or to wrap a view already inflated from it. Every
 * inflate and bind overload ends in the ViewDataBinding base with
 * R.layout.fragment_upgate_complete, using DataBindingUtil's default component when the caller
 * passes none. A concrete subclass supplies the views through the constructor.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_upgate_complete layout, with the views that carry an id.
 */
public abstract class FragmentUpgateCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeviceOtaComplete;

  @NonNull
  public final ImageView ivUpgradeResult;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * _localFieldCount goes straight to the base. The concrete binding passes 0 because this layout
   * observes no fields.
   */
  protected FragmentUpgateCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeviceOtaComplete,
      ImageView ivUpgradeResult,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set only here, so they always point at the views handed over at
    // construction.
    this.btnDeviceOtaComplete = btnDeviceOtaComplete;
    this.ivUpgradeResult = ivUpgradeResult;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever DataBindingUtil currently holds as its
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the given parent, while the returned
    // binding still wraps the layout's own root.
    return ViewDataBinding.<FragmentUpgateCompleteBinding>inflateInternal(inflater, R.layout.fragment_upgate_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpgateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated detached and without layout parameters
    // from a parent. The caller must add it to a view tree itself.
    return ViewDataBinding.<FragmentUpgateCompleteBinding>inflateInternal(inflater, R.layout.fragment_upgate_complete, null, false, component);
  }

  public static FragmentUpgateCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpgateCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view, and the cast assumes the
    // view's tree comes from this layout.
    return (FragmentUpgateCompleteBinding)bind(component, view, R.layout.fragment_upgate_complete);
  }
}
