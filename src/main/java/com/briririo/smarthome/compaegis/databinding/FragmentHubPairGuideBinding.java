/*
 * Gives typed entry points for the hub pairing guide layout: every inflate overload ends in
 * inflateInternal with R.layout.fragment_hub_pair_guide, and both bind overloads attach to a view
 * that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take a component,
 * so callers normally use the short ones.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubPairGuideBinding extends ViewDataBinding {
  protected FragmentHubPairGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHubPairGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubPairGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHubPairGuideBinding>inflateInternal(inflater, R.layout.fragment_hub_pair_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHubPairGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubPairGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the view comes back unattached and
    // without parent layout params.
    return ViewDataBinding.<FragmentHubPairGuideBinding>inflateInternal(inflater, R.layout.fragment_hub_pair_guide, null, false, component);
  }

  public static FragmentHubPairGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHubPairGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout; the layout id tells the binder
    // which binding to build.
    return (FragmentHubPairGuideBinding)bind(component, view, R.layout.fragment_hub_pair_guide);
  }
}
