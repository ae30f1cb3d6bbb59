/*
 * Holds the repair button and failure-tips text of fragment_hub_not_found as public final fields,
 * with static factories to inflate the layout or bind an existing view to it. Every factory ends
 * at ViewDataBinding.inflateInternal or bind using R.layout.fragment_hub_not_found and returns the
 * result as this type. The default component comes from DataBindingUtil, and the deprecated
 * overloads let a caller supply one.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHubRepairing;

  @NonNull
  public final TextView tvGatewayPairFailureTips;

  /**
   * The subclass provides both views from its bindings array, and _localFieldCount is handed to
   * ViewDataBinding.
   */
  protected FragmentHubNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHubRepairing,
      TextView tvGatewayPairFailureTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHubRepairing = btnHubRepairing;
    this.tvGatewayPairFailureTips = tvGatewayPairFailureTips;
  }

  @NonNull
  public static FragmentHubNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and it only receives the view when attachToRoot is true.
    return ViewDataBinding.<FragmentHubNotFoundBinding>inflateInternal(inflater, R.layout.fragment_hub_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHubNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is unattached and lacks layout parameters from a parent.
    return ViewDataBinding.<FragmentHubNotFoundBinding>inflateInternal(inflater, R.layout.fragment_hub_not_found, null, false, component);
  }

  /**
   * Valid only for a view inflated from fragment_hub_not_found.
   */
  public static FragmentHubNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHubNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the class bind creates, which this cast expects.
    return (FragmentHubNotFoundBinding)bind(component, view, R.layout.fragment_hub_not_found);
  }
}
