/*
 * Declares the binding type for the cloud service player layout, exposing its one view with an id,
 * a BSBridgeWebView. All the static inflate and bind methods lead to ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_cloud_service_player, and the concrete object
 * comes back from the module's mapper.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.bridgemodule.jsbridge.BSBridgeWebView;
import com.briririo.smarthome.event.R;

public abstract class ActivityCloudServicePlayerBinding extends ViewDataBinding {
  @NonNull
  public final BSBridgeWebView cloudPlayerWebView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ActivityCloudServicePlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BSBridgeWebView cloudPlayerWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudPlayerWebView = cloudPlayerWebView;
  }

  @NonNull
  public static ActivityCloudServicePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument chooses a DataBindingComponent; the overloads without it pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityCloudServicePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudServicePlayerBinding>inflateInternal(inflater, R.layout.activity_cloud_service_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudServicePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudServicePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudServicePlayerBinding>inflateInternal(inflater, R.layout.activity_cloud_service_player, null, false, component);
  }

  @NonNull
  public static ActivityCloudServicePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the mapper returns for this layout; if the view's tag does not match the
   * layout, the mapper throws before the cast is reached.
   */
  @Deprecated
  public static ActivityCloudServicePlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCloudServicePlayerBinding)bind(component, view, R.layout.activity_cloud_service_player);
  }
}
