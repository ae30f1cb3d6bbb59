/*
 * Abstract row binding that keeps the bound DeviceModel in mDeviceModel and reads it back through
 * getDeviceModel. setDeviceModel is left to the subclass, which also marks the row dirty and
 * requests a rebind. The static inflate overloads create a new row from item_aibox_child_device,
 * and the bind overloads wrap an existing view. The overloads without a component pass
 * DataBindingUtil's default.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaibox.R;
import com.briririo.smarthome.data.DeviceModel;

/**
 * Binding for R.layout.item_aibox_child_device: one row of a list, showing the deviceModel it is given.
 */
public abstract class ItemAiboxChildDeviceBinding extends ViewDataBinding {
  /**
   * Marked Bindable, so notifyPropertyChanged(BR.deviceModel) tells listeners when the setter
   * replaces it.
   */
  @Bindable
  protected DeviceModel mDeviceModel;

  /**
   * Passes the root and the watched-field count to ViewDataBinding. The row has no view fields of
   * its own.
   */
  protected ItemAiboxChildDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDeviceModel(@Nullable DeviceModel deviceModel);

  @Nullable
  public DeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  @NonNull
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_aibox_child_device under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemAiboxChildDeviceBinding>inflateInternal(inflater, R.layout.item_aibox_child_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAiboxChildDeviceBinding>inflateInternal(inflater, R.layout.item_aibox_child_device, null, false, component);
  }

  public static ItemAiboxChildDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiboxChildDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiboxChildDeviceBinding)bind(component, view, R.layout.item_aibox_child_device);
  }
}
