/*
 * Binds the activity_base_bridge_webview layout to a typed object that exposes its
 * BSBridgeWebView. Every static entry point ends in one of two library calls. The inflate
 * overloads reach inflateInternal with this layout's id, and the bind overloads reach
 * ViewDataBinding.bind with the same id and then cast. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless the app has set a default.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.bridgemodule.jsbridge.BSBridgeWebView;
import com.briririo.smarthome.bapplication.R;

public abstract class ActivityBaseBridgeWebviewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found in the inflated tree; being
   * non-null, the layout must contain a view with the bridgeWebView id.
   */
  @NonNull
  public final BSBridgeWebView bridgeWebView;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the concrete
   * subclass passes its own count.
   */
  protected ActivityBaseBridgeWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BSBridgeWebView bridgeWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bridgeWebView = bridgeWebView;
  }

  @NonNull
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.activity_base_bridge_webview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBridgeWebviewBinding>inflateInternal(inflater, R.layout.activity_base_bridge_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned binding's root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.activity_base_bridge_webview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBridgeWebviewBinding>inflateInternal(inflater, R.layout.activity_base_bridge_webview, null, false, component);
  }

  public static ActivityBaseBridgeWebviewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout; the view must be that layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBaseBridgeWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class registered for it, and the result is
    // cast to this abstract type.
    return (ActivityBaseBridgeWebviewBinding)bind(component, view, R.layout.activity_base_bridge_webview);
  }
}
