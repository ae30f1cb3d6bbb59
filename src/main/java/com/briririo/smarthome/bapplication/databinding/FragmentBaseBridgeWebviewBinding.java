/*
 * Gives the fragment_base_bridge_webview layout a typed binding whose only field is the
 * BSBridgeWebView inside it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id. Each bind overload ends in ViewDataBinding.bind with the same id, followed by
 * a cast. Calls that omit a component fill in DataBindingUtil.getDefaultComponent(), so every
 * route shares one code path.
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

public abstract class FragmentBaseBridgeWebviewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; non-null, so the layout must contain the bridgeWebView view.
   */
  @NonNull
  public final BSBridgeWebView bridgeWebView;

  /**
   * The subclass passes its count of observable slots and the web view it pulled from its slot
   * array.
   */
  protected FragmentBaseBridgeWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BSBridgeWebView bridgeWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bridgeWebView = bridgeWebView;
  }

  @NonNull
  public static FragmentBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.fragment_base_bridge_webview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBridgeWebviewBinding>inflateInternal(inflater, R.layout.fragment_base_bridge_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.fragment_base_bridge_webview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBridgeWebviewBinding>inflateInternal(inflater, R.layout.fragment_base_bridge_webview, null, false, component);
  }

  public static FragmentBaseBridgeWebviewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one created by the fragment's own
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBaseBridgeWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class from the layout id; the cast narrows it to this type.
    return (FragmentBaseBridgeWebviewBinding)bind(component, view, R.layout.fragment_base_bridge_webview);
  }
}
