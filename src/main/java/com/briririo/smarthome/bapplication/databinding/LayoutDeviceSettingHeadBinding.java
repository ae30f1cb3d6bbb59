/*
 * Declares a binding for layout_device_setting_head with no view fields or variables, plus the
 * static ways to inflate that layout or bind to a root already inflated from it. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). They pass to ViewDataBinding, which
 * returns the concrete subclass.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.bapplication.R;

/**
 * Binding for layout_device_setting_head, the head of a device's settings list.
 */
public abstract class LayoutDeviceSettingHeadBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what ViewDataBinding keeps. The subclass passes 0 because no
   * observable field is watched.
   */
  protected LayoutDeviceSettingHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDeviceSettingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the head to root. False lets root supply only the layout parameters,
    // leaving the caller to attach binding.getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_device_setting_head, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDeviceSettingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingHeadBinding>inflateInternal(inflater, R.layout.layout_device_setting_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceSettingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout parameters, until the caller adds the
    // root to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_device_setting_head, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDeviceSettingHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSettingHeadBinding>inflateInternal(inflater, R.layout.layout_device_setting_head, null, false, component);
  }

  public static LayoutDeviceSettingHeadBinding bind(@NonNull View view) {
    // The view must be the root of layout_device_setting_head. The overload below casts the
    // binding it finds to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutDeviceSettingHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDeviceSettingHeadBinding)bind(component, view, R.layout.layout_device_setting_head);
  }
}
