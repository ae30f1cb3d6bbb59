/*
 * Gives typed access to the two views with ids in fragment_select_sentry_bind, a Button and a
 * RecyclerView. An instance comes from an inflate method, which inflates that layout resource and
 * returns the concrete subclass, or from bind, which wraps a root view that is already inflated.
 * Each overload without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or the base bind.
 * The constructor only stores the views it is handed, and the subclass picks which mapped slot
 * feeds each field.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_select_sentry_bind. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentSelectSentryBindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSentryBind;
  @NonNull
  public final RecyclerView sentryRecycler;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are kept in final fields, so
   * they stay the same for the life of the binding.
   */
  protected FragmentSelectSentryBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSentryBind,
      RecyclerView sentryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSentryBind = btnSentryBind;
    this.sentryRecycler = sentryRecycler;
  }

  @NonNull
  public static FragmentSelectSentryBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, and root only lends layout
    // parameters to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSentryBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectSentryBindBinding>inflateInternal(inflater, R.layout.fragment_select_sentry_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSentryBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSentryBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSelectSentryBindBinding>inflateInternal(inflater, R.layout.fragment_select_sentry_bind, null, false, component);
  }

  public static FragmentSelectSentryBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSentryBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_select_sentry_bind.
    return (FragmentSelectSentryBindBinding)bind(component, view, R.layout.fragment_select_sentry_bind);
  }
}
