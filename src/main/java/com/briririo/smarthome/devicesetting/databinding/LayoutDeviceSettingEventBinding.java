/*
 * Declares the typed binding for the layout_device_setting_event resource, which holds three
 * CustomSettingItem rows, their LinearLayout container and a bindable Group. Static inflate and
 * bind methods create or attach it through ViewDataBinding and return the subclass registered for
 * this layout, and setGroup is left to that subclass to mark views for rebinding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.R;

public abstract class LayoutDeviceSettingEventBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciLiveEventDetection;

  @NonNull
  public final CustomSettingItem ciLiveEventFilter;

  @NonNull
  public final CustomSettingItem ciLiveEventNotification;

  @NonNull
  public final LinearLayout llDeviceSettingEvent;

  @Bindable
  protected Group mGroup;

  /**
   * Takes views that were already found in the inflated tree, plus the number of observable fields
   * the base class should track.
   */
  protected LayoutDeviceSettingEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciLiveEventDetection,
      CustomSettingItem ciLiveEventFilter, CustomSettingItem ciLiveEventNotification,
      LinearLayout llDeviceSettingEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciLiveEventDetection = ciLiveEventDetection;
    this.ciLiveEventFilter = ciLiveEventFilter;
    this.ciLiveEventNotification = ciLiveEventNotification;
    this.llDeviceSettingEvent = llDeviceSettingEvent;
  }

  public abstract void setGroup(@Nullable Group group);

  /**
   * Returns the stored group without rebinding; it is null until setGroup is called with a
   * non-null value.
   */
  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the layout is added to
   * root.
   */
  @NonNull
  public static LayoutDeviceSettingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingEventBinding>inflateInternal(inflater, R.layout.layout_device_setting_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no parent layout params.
   */
  @NonNull
  public static LayoutDeviceSettingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingEventBinding>inflateInternal(inflater, R.layout.layout_device_setting_event, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one.
   */
  public static LayoutDeviceSettingEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceSettingEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDeviceSettingEventBinding)bind(component, view, R.layout.layout_device_setting_event);
  }
}
