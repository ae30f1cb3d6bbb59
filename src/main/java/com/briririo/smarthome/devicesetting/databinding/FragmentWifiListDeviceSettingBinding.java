/*
 * Holds typed, non-null references to the two LinearLayout sections and the two RecyclerViews
 * inside fragment_wifi_list_device_setting, along with static factories that produce one. The
 * inflate overloads without a component fill in DataBindingUtil's default and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal with the layout id; bind(View)
 * likewise delegates to ViewDataBinding.bind. The binding sets no adapter or data itself, so
 * callers configure the RecyclerViews through these fields.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentWifiListDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOtherNetList;

  @NonNull
  public final LinearLayout llRecommendNetList;

  @NonNull
  public final RecyclerView rvOtherNet;

  @NonNull
  public final RecyclerView rvRecommendNet;

  /**
   * Parameters follow alphabetical field order, not the subclass's slot numbers: llOtherNetList
   * comes from slot 3 and llRecommendNetList from slot 1. Arguments must match this signature, not
   * the id table.
   */
  protected FragmentWifiListDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOtherNetList, LinearLayout llRecommendNetList,
      RecyclerView rvOtherNet, RecyclerView rvRecommendNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOtherNetList = llOtherNetList;
    this.llRecommendNetList = llRecommendNetList;
    this.rvOtherNet = rvOtherNet;
    this.rvRecommendNet = rvRecommendNet;
  }

  /**
   * Delegates with the default component; the root, if given, only provides layout params unless
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentWifiListDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiListDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiListDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_wifi_list_device_setting, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add the returned root to its hierarchy.
   */
  @NonNull
  public static FragmentWifiListDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWifiListDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiListDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_wifi_list_device_setting, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentWifiListDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiListDeviceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWifiListDeviceSettingBinding)bind(component, view, R.layout.fragment_wifi_list_device_setting);
  }
}
