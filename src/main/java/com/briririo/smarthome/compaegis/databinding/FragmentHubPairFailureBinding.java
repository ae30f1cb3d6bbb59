/*
 * Exposes the single repair button of fragment_hub_pair_failure as a public final field and offers
 * static factories that inflate that layout or bind a view already inflated from it. Each factory
 * ends at ViewDataBinding.inflateInternal or bind with R.layout.fragment_hub_pair_failure.
 * DataBindingUtil's default component is used unless a deprecated overload receives one.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubPairFailureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHubRepair;

  /**
   * The subclass passes the button from its bindings array, and _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected FragmentHubPairFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHubRepair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHubRepair = btnHubRepair;
  }

  @NonNull
  public static FragmentHubPairFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubPairFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is not added to root and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHubPairFailureBinding>inflateInternal(inflater, R.layout.fragment_hub_pair_failure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHubPairFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubPairFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the returned view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentHubPairFailureBinding>inflateInternal(inflater, R.layout.fragment_hub_pair_failure, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_hub_pair_failure.
   */
  public static FragmentHubPairFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHubPairFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class bind creates, so the cast matches it.
    return (FragmentHubPairFailureBinding)bind(component, view, R.layout.fragment_hub_pair_failure);
  }
}
