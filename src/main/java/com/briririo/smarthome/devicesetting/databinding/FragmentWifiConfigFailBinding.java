/*
 * Exposes the single id view of the Wi-Fi failure layout, a retry Button, as a final field. It
 * offers static ways to inflate the layout or wrap an already inflated view, and every overload
 * ends in the ViewDataBinding base with R.layout.fragment_wifi_config_fail. When no component is
 * passed, DataBindingUtil's default component is used, and the concrete subclass supplies the
 * Button through the constructor.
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
 * Binding for the fragment_wifi_config_fail layout, with the views that carry an id.
 */
public abstract class FragmentWifiConfigFailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  /**
   * _localFieldCount goes to the base unchanged. The concrete binding passes 0 because the layout
   * observes no fields.
   */
  protected FragmentWifiConfigFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, so the field always refers to the Button found at construction.
    this.btnTryAgain = btnTryAgain;
  }

  @NonNull
  public static FragmentWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent, and the returned binding
    // still wraps the layout's own root.
    return ViewDataBinding.<FragmentWifiConfigFailBinding>inflateInternal(inflater, R.layout.fragment_wifi_config_fail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiConfigFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, so the caller must add it to a view tree.
    return ViewDataBinding.<FragmentWifiConfigFailBinding>inflateInternal(inflater, R.layout.fragment_wifi_config_fail, null, false, component);
  }

  public static FragmentWifiConfigFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiConfigFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build, and the cast assumes the view came from
    // fragment_wifi_config_fail.
    return (FragmentWifiConfigFailBinding)bind(component, view, R.layout.fragment_wifi_config_fail);
  }
}
