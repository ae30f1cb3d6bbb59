/*
 * Abstract binding for the recording-settings layout. It holds the schedule and mode rows, their
 * LinearLayout and the bindable Group. Its static factories call inflateInternal or bind with
 * R.layout.layout_device_setting_record, using the default DataBindingComponent unless a component
 * is passed. The subclass implements setGroup and applies the group to these views.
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

@SuppressWarnings("unchecked")
public abstract class LayoutDeviceSettingRecordBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciVideoProgram;

  @NonNull
  public final CustomSettingItem ciVideoRecordWay;

  @NonNull
  public final LinearLayout llDeviceSettingRecord;

  @Bindable
  protected Group mGroup;

  /**
   * The subclass passes views it has already found and cast, along with its count of observable
   * fields.
   */
  protected LayoutDeviceSettingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciVideoProgram, CustomSettingItem ciVideoRecordWay,
      LinearLayout llDeviceSettingRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciVideoProgram = ciVideoProgram;
    this.ciVideoRecordWay = ciVideoRecordWay;
    this.llDeviceSettingRecord = llDeviceSettingRecord;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  /**
   * root gives the inflated view its layout params, and receives it as a child only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutDeviceSettingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingRecordBinding>inflateInternal(inflater, R.layout.layout_device_setting_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static LayoutDeviceSettingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingRecordBinding>inflateInternal(inflater, R.layout.layout_device_setting_record, null, false, component);
  }

  /**
   * Expects the root view of this layout and casts the resulting binding to this type.
   */
  public static LayoutDeviceSettingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceSettingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDeviceSettingRecordBinding)bind(component, view, R.layout.layout_device_setting_record);
  }
}
