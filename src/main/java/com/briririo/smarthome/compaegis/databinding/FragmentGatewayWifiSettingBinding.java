/*
 * Exposes the finish button, picture, progress bar and title view of fragment_gateway_wifi_setting
 * as public final fields. Static factories either inflate that layout or bind a view already made
 * from it, always through ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_gateway_wifi_setting. Overloads without a component pass DataBindingUtil's
 * default, and the deprecated ones forward the caller's.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentGatewayWifiSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;

  @NonNull
  public final ImageView ivBindingPic;

  @NonNull
  public final ProgressBar pbBindingDevice;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The subclass passes these views cast from its bindings array, along with the observed-field
   * count, which goes straight to ViewDataBinding.
   */
  protected FragmentGatewayWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFinish,
      ImageView ivBindingPic,
      ProgressBar pbBindingDevice,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.ivBindingPic = ivBindingPic;
    this.pbBindingDevice = pbBindingDevice;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentGatewayWifiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and reuses the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayWifiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view joins root; if false, root is consulted only for layout
    // parameters.
    return ViewDataBinding.<FragmentGatewayWifiSettingBinding>inflateInternal(inflater, R.layout.fragment_gateway_wifi_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGatewayWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayWifiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<FragmentGatewayWifiSettingBinding>inflateInternal(inflater, R.layout.fragment_gateway_wifi_setting, null, false, component);
  }

  /**
   * Requires a view inflated from fragment_gateway_wifi_setting.
   */
  public static FragmentGatewayWifiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatewayWifiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id determines the binding class bind produces, this cast matches it.
    return (FragmentGatewayWifiSettingBinding)bind(component, view, R.layout.fragment_gateway_wifi_setting);
  }
}
