/*
 * Holds typed references to the fragment_security_alert views that carry ids: a LinearLayout
 * content panel, two MyCardView views named on and off, and a TitleTextView. Every inflate
 * overload resolves to inflateInternal with this layout's id. The bind overloads wrap a view that
 * is already inflated, and overloads without a component pass DataBindingUtil's default. The
 * protected constructor is the only place the fields are set, so the subclass must supply each
 * view from its slot.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_security_alert layout, with the views that carry an id.
 */
public abstract class FragmentSecurityAlertBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final MyCardView off;

  @NonNull
  public final MyCardView on;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The two MyCardView parameters share a type. Passing off and on in swapped order would still
   * compile, but each field would then point at the other card.
   */
  protected FragmentSecurityAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentPanel,
      MyCardView off,
      MyCardView on,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPanel = contentPanel;
    this.off = off;
    this.on = on;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attachment choice and returns the binding for the new
    // root.
    return ViewDataBinding.<FragmentSecurityAlertBinding>inflateInternal(inflater, R.layout.fragment_security_alert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSecurityAlertBinding>inflateInternal(inflater, R.layout.fragment_security_alert, null, false, component);
  }

  public static FragmentSecurityAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecurityAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_security_alert layout.
    return (FragmentSecurityAlertBinding)bind(component, view, R.layout.fragment_security_alert);
  }
}
