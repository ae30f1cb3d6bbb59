/*
 * Declares the binding for the fragment_time_interval layout, exposing its SignSeekBar and
 * TitleTextView as public final fields with no bindable variables. The inflate and bind overloads
 * all end in inflateInternal or bind with this layout's id. Forms without a component argument
 * pass DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentTimeIntervalBinding extends ViewDataBinding {
  @NonNull
  public final SignSeekBar sbTimeInterval;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The subclass supplies both views after locating them in the inflated tree.
   */
  protected FragmentTimeIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignSeekBar sbTimeInterval, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbTimeInterval = sbTimeInterval;
    this.titleTextView = titleTextView;
  }

  /**
   * The parent is used for layout parameters, and the view is attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentTimeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeIntervalBinding>inflateInternal(inflater, R.layout.fragment_time_interval, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root view.
   */
  @NonNull
  @Deprecated
  public static FragmentTimeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeIntervalBinding>inflateInternal(inflater, R.layout.fragment_time_interval, null, false, component);
  }

  public static FragmentTimeIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_time_interval.
   */
  @Deprecated
  public static FragmentTimeIntervalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimeIntervalBinding)bind(component, view, R.layout.fragment_time_interval);
  }
}
