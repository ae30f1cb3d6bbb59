/*
 * Gives typed, non-null references to the title, card and image views of the
 * fragment_wifi_configuring layout, and offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every inflate overload passes the layout id to
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, so
 * callers obtain the concrete subclass from the data binding library instead of constructing it.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentWifiConfiguringBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvWifiConfiguring;

  @NonNull
  public final ImageView ivWifiConfiguring;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding watches, and the implementation passes zero.
   */
  protected FragmentWifiConfiguringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvWifiConfiguring, ImageView ivWifiConfiguring, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvWifiConfiguring = cvWifiConfiguring;
    this.ivWifiConfiguring = ivWifiConfiguring;
    this.titleTextView = titleTextView;
  }

  /**
   * Fills in the default DataBindingComponent; with attachToRoot false, the parent only supplies
   * layout params and the caller adds the returned root itself.
   */
  @NonNull
  public static FragmentWifiConfiguringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiConfiguringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiConfiguringBinding>inflateInternal(inflater, R.layout.fragment_wifi_configuring, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout params.
   */
  @NonNull
  public static FragmentWifiConfiguringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiConfiguringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiConfiguringBinding>inflateInternal(inflater, R.layout.fragment_wifi_configuring, null, false, component);
  }

  /**
   * Expects the root of an already inflated fragment_wifi_configuring layout, for callers that
   * inflated the view themselves.
   */
  public static FragmentWifiConfiguringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiConfiguringBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWifiConfiguringBinding)bind(component, view, R.layout.fragment_wifi_configuring);
  }
}
