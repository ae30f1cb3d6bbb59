/*
 * Gives static entry points that inflate the activity_device_work_mode layout, or bind a view tree
 * already inflated from it, returned as this binding type. No views are exposed as fields.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and every inflate path
 * ends in inflateInternal with this layout id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the activity_device_work_mode layout.
 */
public abstract class ActivityDeviceWorkModeBinding extends ViewDataBinding {
  /**
   * Only the subclass calls this constructor, with 0 observed fields.
   */
  protected ActivityDeviceWorkModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceWorkModeBinding>inflateInternal(inflater, R.layout.activity_device_work_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityDeviceWorkModeBinding>inflateInternal(inflater, R.layout.activity_device_work_mode, null, false, component);
  }

  public static ActivityDeviceWorkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceWorkModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree from this layout. The library resolves the binding by layout id, and
    // the result is cast to this type.
    return (ActivityDeviceWorkModeBinding)bind(component, view, R.layout.activity_device_work_mode);
  }
}
