/*
 * Exposes six views with ids from fragment_add_ble_step2_1 as final fields: a next button, two
 * CardViewCommonItem views, a ConstraintLayout container and two text views. Static inflate
 * overloads inflate R.layout.fragment_add_ble_step2_1 through ViewDataBinding.inflateInternal. The
 * bind overloads attach to an inflated root through ViewDataBinding.bind. Both return the layout's
 * binding subclass, whose constructor assigns the fields, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The two CardViewCommonItem parameters share a type,
 * so the compiler cannot catch them being swapped.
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
 * Binding for fragment_add_ble_step2_1. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBleStep21Binding extends ViewDataBinding {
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
   * ciWifiPassword and ciWifiSSID have the same type. If their order here and in the subclass's
   * super call drift apart, the code still compiles but the fields point at the wrong views.
   */
  protected FragmentAddBleStep21Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWifiNext,
      CardViewCommonItem ciWifiPassword,
      CardViewCommonItem ciWifiSSID,
      ConstraintLayout clWiFiInputContainer,
      TextView tvHelpLink,
      TextView tvSkipToWifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWifiNext = btWifiNext;
    this.ciWifiPassword = ciWifiPassword;
    this.ciWifiSSID = ciWifiSSID;
    this.clWiFiInputContainer = clWiFiInputContainer;
    this.tvHelpLink = tvHelpLink;
    this.tvSkipToWifiList = tvSkipToWifiList;
  }

  @NonNull
  public static FragmentAddBleStep21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the @Deprecated four-argument overload, which performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBleStep21Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step2_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBleStep21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentAddBleStep21Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step2_1, null, false, component);
  }

  public static FragmentAddBleStep21Binding bind(@NonNull View view) {
    // Uses the default component. Binding a view from another layout fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBleStep21Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_ble_step2_1.
    return (FragmentAddBleStep21Binding)bind(component, view, R.layout.fragment_add_ble_step2_1);
  }
}
