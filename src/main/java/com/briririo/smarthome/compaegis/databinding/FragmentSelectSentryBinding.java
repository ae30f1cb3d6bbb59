/*
 * Offers typed ways to inflate or attach the sentry selection layout; each inflate overload ends
 * in inflateInternal with R.layout.fragment_select_sentry, and each bind overload ends in the
 * static ViewDataBinding bind. The short overloads supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated forms that take an explicit component, so the layout id appears
 * only in those three calls.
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

public abstract class FragmentSelectSentryBinding extends ViewDataBinding {
  protected FragmentSelectSentryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSelectSentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root as well as returned; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectSentryBinding>inflateInternal(inflater, R.layout.fragment_select_sentry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentSelectSentryBinding>inflateInternal(inflater, R.layout.fragment_select_sentry, null, false, component);
  }

  public static FragmentSelectSentryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSentryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectSentryBinding)bind(component, view, R.layout.fragment_select_sentry);
  }
}
