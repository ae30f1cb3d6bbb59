/*
 * Gives typed access to the three views with ids in fragment_wifi_list: llNotRecommendList,
 * rvRecommendNet and rvOtherNet. Callers get an instance from an inflate method, which inflates
 * the layout and returns the concrete subclass, or from bind, which wraps a root view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their counterparts. The fields are final and are filled
 * once by the constructor from views the subclass has already cast.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_wifi_list. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentWifiListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNotRecommendList;
  @NonNull
  public final RecyclerView rvOtherNet;
  @NonNull
  public final RecyclerView rvRecommendNet;

  /**
   * The parameters follow the sorted field names, not the layout order, so the subclass passes
   * slot 1, then slot 3 for rvOtherNet, then slot 2 for rvRecommendNet.
   */
  protected FragmentWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNotRecommendList,
      RecyclerView rvOtherNet,
      RecyclerView rvRecommendNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotRecommendList = llNotRecommendList;
    this.rvOtherNet = rvOtherNet;
    this.rvRecommendNet = rvRecommendNet;
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so that callers don't have to supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiListBinding>inflateInternal(inflater, R.layout.fragment_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentWifiListBinding>inflateInternal(inflater, R.layout.fragment_wifi_list, null, false, component);
  }

  public static FragmentWifiListBinding bind(@NonNull View view) {
    // The view is passed on unchanged and only the default component is added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_wifi_list.
    return (FragmentWifiListBinding)bind(component, view, R.layout.fragment_wifi_list);
  }
}
