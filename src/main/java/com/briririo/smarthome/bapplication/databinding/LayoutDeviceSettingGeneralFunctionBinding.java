/*
 * Declares the binding for layout_device_setting_general_function: public final fields for its two
 * buttons and a bindable Group held in mGroup. It also gives the static ways to inflate the layout
 * or bind to a root already inflated from it, and the overloads without a component pass the
 * default component. setGroup is abstract so the subclass can record the change in its dirty flags
 * and notify observers, and getGroup only reads the field that setter writes.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.data.feature.Group;

/**
 * Binding for layout_device_setting_general_function, the general functions at the foot of a device's settings: restart and delete the device, for the feature group set as group.
 */
public abstract class LayoutDeviceSettingGeneralFunctionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeviceSettingDelete;

  @NonNull
  public final Button btnRestartDevice;

  /**
   * Written by the subclass's setGroup and null until then. getGroup returns it unchanged.
   */
  @Bindable
  protected Group mGroup;

  /**
   * The buttons are passed in slot order from the subclass's bindings array, delete first and then
   * restart.
   */
  protected LayoutDeviceSettingGeneralFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeviceSettingDelete,
      Button btnRestartDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceSettingDelete = btnDeviceSettingDelete;
    this.btnRestartDevice = btnRestartDevice;
  }

  /**
   * Also reachable by variable id: setVariable with BR.group casts the value and calls this.
   */
  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  @NonNull
  public static LayoutDeviceSettingGeneralFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the layout to root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_device_setting_general_function, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDeviceSettingGeneralFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingGeneralFunctionBinding>inflateInternal(inflater, R.layout.layout_device_setting_general_function, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceSettingGeneralFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds binding.getRoot() to its view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_device_setting_general_function, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDeviceSettingGeneralFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingGeneralFunctionBinding>inflateInternal(inflater, R.layout.layout_device_setting_general_function, null, false, component);
  }

  public static LayoutDeviceSettingGeneralFunctionBinding bind(@NonNull View view) {
    // Expects the root view of layout_device_setting_general_function. The overload below casts
    // the found binding to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutDeviceSettingGeneralFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDeviceSettingGeneralFunctionBinding)bind(component, view, R.layout.layout_device_setting_general_function);
  }
}
