/*
 * Gives typed access to the fifteen views of the fragment_pir_setting layout: a delete button,
 * eight custom setting items, a linear layout, three text views, a switch button and a plain view.
 * A caller gets an instance by inflating the layout through an inflate overload or by wrapping an
 * inflated view with bind. Each path passes the fragment_pir_setting id to ViewDataBinding, which
 * builds the registered implementation. The protected constructor sets every field once, so screen
 * code reads and changes these views through the fields instead of looking them up by id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentPirSettingBinding extends ViewDataBinding {
  public final Button btDeviceDelete;

  /**
   * The eight CustomSettingItem fields are set separately, so each setting row can be changed or
   * hidden on its own.
   */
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

  /**
   * The only UISwitchButton in this layout, sitting beside the notification text views.
   */
  public final UISwitchButton uisMessageNotification;

  /**
   * Typed as a plain View, so code can only use the View methods on it, such as visibility.
   */
  public final View viewDevicePresetPosition;

  /**
   * Only subclasses call this, and they must pass the fifteen views in exactly this order. They
   * are all the same CustomSettingItem type, so swapping two of them would compile but assign the
   * wrong views.
   */
  protected FragmentPirSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDeviceDelete, CustomSettingItem csiDeviceAlarm, CustomSettingItem csiDeviceBattery,
      CustomSettingItem csiDeviceGateway, CustomSettingItem csiDeviceName,
      CustomSettingItem csiDeviceNotification, CustomSettingItem csiDevicePresetPosition,
      CustomSettingItem csiDeviceShowHome, CustomSettingItem csiDeviceStatus,
      LinearLayout llDeviceOnline, TextView tvDeviceName, TextView tvNotificationName,
      TextView tvNotificationTips, UISwitchButton uisMessageNotification,
      View viewDevicePresetPosition) {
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

  @NonNull
  public static FragmentPirSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The root and attachToRoot values follow LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPirSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pir_setting and wraps the new tree in one step.
    return ViewDataBinding.<FragmentPirSettingBinding>inflateInternal(inflater, R.layout.fragment_pir_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPirSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPirSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view stays detached, and the caller must add it to a container.
    return ViewDataBinding.<FragmentPirSettingBinding>inflateInternal(inflater, R.layout.fragment_pir_setting, null, false, component);
  }

  public static FragmentPirSettingBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be inflated from fragment_pir_setting because the lookup
    // is keyed on that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPirSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the class that is registered for fragment_pir_setting.
    return (FragmentPirSettingBinding)bind(component, view, R.layout.fragment_pir_setting);
  }
}
