/*
 * Exposes the one view with an id in the fragment_wifi_config_success layout, a Button, as a final
 * field. Static factories either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in a ViewDataBinding library call that is given
 * R.layout.fragment_wifi_config_success, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_wifi_config_success layout, with the views that carry an id.
 */
public abstract class FragmentWifiConfigSuccessBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view-array slot the subclass picks, and never reassigned
   * after that.
   */
  @NonNull
  public final Button btnReturn;

  /**
   * Only subclasses call this. They pass the root view, the count of observed local fields (0 in
   * the subclass shown) and the button that was looked up.
   */
  protected FragmentWifiConfigSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
  }

  @NonNull
  public static FragmentWifiConfigSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiConfigSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiConfigSuccessBinding>inflateInternal(inflater, R.layout.fragment_wifi_config_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiConfigSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiConfigSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiConfigSuccessBinding>inflateInternal(inflater, R.layout.fragment_wifi_config_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentWifiConfigSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiConfigSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWifiConfigSuccessBinding)bind(component, view, R.layout.fragment_wifi_config_success);
  }
}
