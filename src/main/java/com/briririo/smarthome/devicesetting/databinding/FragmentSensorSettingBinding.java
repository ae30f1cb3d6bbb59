/*
 * Gives typed access to fifteen views of the fragment_sensor_setting layout: a Button, eight
 * CustomSettingItem rows, a LinearLayout, three TextViews, a UISwitchButton and a plain View.
 * Instances come from inflate, which builds a new tree from the layout, or from bind, which wraps
 * an already inflated tree. The three public overloads pass DataBindingUtil's default component to
 * deprecated overloads that name the layout id. The data binding library creates the concrete
 * subclass, which finds the views and hands them to the constructor.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentSensorSettingBinding extends ViewDataBinding {
  public final Button btDeviceDelete;

  public final CustomSettingItem csiDeviceAlarm;

  public final CustomSettingItem csiDeviceBattery;

  public final CustomSettingItem csiDeviceGateway;

  public final CustomSettingItem csiDeviceName;

  public final CustomSettingItem csiDeviceNotification;

  public final CustomSettingItem csiDevicePresetPosition;

  public final CustomSettingItem csiDeviceShowHome;

  public final CustomSettingItem csiDeviceStatus;

  public final LinearLayout llDeviceOnline;

  public final TextView tvDeviceName;

  public final TextView tvNotificationName;

  public final TextView tvNotificationTips;

  public final UISwitchButton uisMessageNotification;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  public final View viewDevicePresetPosition;

  /**
   * Parameters are in the same order as the fields, and the subclass passes its cast views in
   * exactly this order, so a change here must be matched there.
   */
  protected FragmentSensorSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDeviceDelete, CustomSettingItem csiDeviceAlarm,
      CustomSettingItem csiDeviceBattery, CustomSettingItem csiDeviceGateway,
      CustomSettingItem csiDeviceName, CustomSettingItem csiDeviceNotification,
      CustomSettingItem csiDevicePresetPosition, CustomSettingItem csiDeviceShowHome,
      CustomSettingItem csiDeviceStatus, LinearLayout llDeviceOnline, TextView tvDeviceName,
      TextView tvNotificationName, TextView tvNotificationTips,
      UISwitchButton uisMessageNotification, View viewDevicePresetPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeviceDelete = btDeviceDelete;
    this.csiDeviceAlarm = csiDeviceAlarm;
    this.csiDeviceBattery = csiDeviceBattery;
    this.csiDeviceGateway = csiDeviceGateway;
    this.csiDeviceName = csiDeviceName;
    this.csiDeviceNotification = csiDeviceNotification;
    this.csiDevicePresetPosition = csiDevicePresetPosition;
    this.csiDeviceShowHome = csiDeviceShowHome;
    this.csiDeviceStatus = csiDeviceStatus;
    this.llDeviceOnline = llDeviceOnline;
    this.tvDeviceName = tvDeviceName;
    this.tvNotificationName = tvNotificationName;
    this.tvNotificationTips = tvNotificationTips;
    this.uisMessageNotification = uisMessageNotification;
    this.viewDevicePresetPosition = viewDevicePresetPosition;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root, which may be
   * null, only supplies layout parameters.
   */
  public static FragmentSensorSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorSettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSensorSettingBinding>inflateInternal(inflater, R.layout.fragment_sensor_setting, root, attachToRoot, component);
  }

  public static FragmentSensorSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorSettingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSensorSettingBinding>inflateInternal(inflater, R.layout.fragment_sensor_setting, null, false, component);
  }

  public static FragmentSensorSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorSettingBinding bind(View view, Object component) {
    // The view must come from a tree inflated from fragment_sensor_setting; the cast assumes the
    // library returns this binding type for that layout id.
    return (FragmentSensorSettingBinding)bind(component, view, R.layout.fragment_sensor_setting);
  }
}
