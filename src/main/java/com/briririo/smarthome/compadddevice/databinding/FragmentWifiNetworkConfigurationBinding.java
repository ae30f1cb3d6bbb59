/*
 * Gives typed access to the six views with ids in fragment_wifi_network_configuration: the next
 * button, two CardViewCommonItem rows, an input container and two TextViews. An inflate method
 * inflates the layout and returns the concrete subclass, and bind wraps a root view that is
 * already inflated. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, so both
 * kinds of entry end in inflateInternal or the base bind. The constructor only stores the views it
 * receives, and the subclass supplies them from its mapped slots.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CardViewCommonItem;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_wifi_network_configuration. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentWifiNetworkConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final Button btWifiNext;
  @NonNull
  public final CardViewCommonItem ciWifiPassword;
  @NonNull
  public final CardViewCommonItem ciWifiSSID;
  @NonNull
  public final ConstraintLayout clWiFiInputContainer;
  @NonNull
  public final TextView tvHelpLink;
  @NonNull
  public final TextView tvSkipToWifiList;

  /**
   * The parameters follow the sorted field names, not the layout slots. So ciWifiPassword, which
   * is slot 6, comes before ciWifiSSID, which is slot 3, and a subclass must pass each slot in the
   * matching position.
   */
  protected FragmentWifiNetworkConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWifiNext,
      CardViewCommonItem ciWifiPassword,
      CardViewCommonItem ciWifiSSID,
      ConstraintLayout clWiFiInputContainer,
      TextView tvHelpLink,
      TextView tvSkipToWifiList) {
    // _localFieldCount goes to the base class unchanged; the subclass passes 0 because no
    // observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btWifiNext = btWifiNext;
    this.ciWifiPassword = ciWifiPassword;
    this.ciWifiSSID = ciWifiSSID;
    this.clWiFiInputContainer = clWiFiInputContainer;
    this.tvHelpLink = tvHelpLink;
    this.tvSkipToWifiList = tvSkipToWifiList;
  }

  @NonNull
  public static FragmentWifiNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new view to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentWifiNetworkConfigurationBinding>inflateInternal(inflater, R.layout.fragment_wifi_network_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiNetworkConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without container layout parameters.
    return ViewDataBinding.<FragmentWifiNetworkConfigurationBinding>inflateInternal(inflater, R.layout.fragment_wifi_network_configuration, null, false, component);
  }

  public static FragmentWifiNetworkConfigurationBinding bind(@NonNull View view) {
    // Uses the default component, so this is the overload to call when none is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiNetworkConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_wifi_network_configuration.
    return (FragmentWifiNetworkConfigurationBinding)bind(component, view, R.layout.fragment_wifi_network_configuration);
  }
}
