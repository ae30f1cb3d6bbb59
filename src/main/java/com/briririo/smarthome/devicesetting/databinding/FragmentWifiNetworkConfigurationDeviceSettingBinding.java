/*
 * Gives typed, non-null access to the seven id-bearing views of
 * fragment_wifi_network_configuration_device_setting: two Buttons, two CommonItem rows, a
 * CardView, a LinearLayout and a TitleTextView. Static inflate and bind factories produce the
 * concrete subclass. The overloads without a component fill in DataBindingUtil's default and
 * forward to deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The binding holds no variables, so any text or click handling on these
 * views is done by the caller through the fields.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentWifiNetworkConfigurationDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveWifi;

  @NonNull
  public final CommonItem ciWifiPassword;

  @NonNull
  public final CommonItem ciWifiSSID;

  @NonNull
  public final CardView flWiFiInputIcon;

  @NonNull
  public final LinearLayout llNetworkConfig;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final Button tvSkipToWifiList;

  /**
   * Takes the seven views in alphabetical field order, which differs from their slot numbers in
   * the subclass; for example, btnSaveWifi is the first view argument but comes from slot 7.
   */
  protected FragmentWifiNetworkConfigurationDeviceSettingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnSaveWifi, CommonItem ciWifiPassword,
      CommonItem ciWifiSSID, CardView flWiFiInputIcon, LinearLayout llNetworkConfig,
      TitleTextView titleTextView, Button tvSkipToWifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveWifi = btnSaveWifi;
    this.ciWifiPassword = ciWifiPassword;
    this.ciWifiSSID = ciWifiSSID;
    this.flWiFiInputIcon = flWiFiInputIcon;
    this.llNetworkConfig = llNetworkConfig;
    this.titleTextView = titleTextView;
    this.tvSkipToWifiList = tvSkipToWifiList;
  }

  @NonNull
  public static FragmentWifiNetworkConfigurationDeviceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is an untyped Object and is passed straight to inflateInternal along
   * with the parent and attach flag.
   */
  @NonNull
  @Deprecated
  public static FragmentWifiNetworkConfigurationDeviceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiNetworkConfigurationDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_wifi_network_configuration_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiNetworkConfigurationDeviceSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated layout is neither attached nor given parent
   * layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentWifiNetworkConfigurationDeviceSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiNetworkConfigurationDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_wifi_network_configuration_device_setting, null, false, component);
  }

  public static FragmentWifiNetworkConfigurationDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Selects the implementation by the given layout id, so the view should be the root of that
   * layout.
   */
  @Deprecated
  public static FragmentWifiNetworkConfigurationDeviceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWifiNetworkConfigurationDeviceSettingBinding)bind(component, view, R.layout.fragment_wifi_network_configuration_device_setting);
  }
}
