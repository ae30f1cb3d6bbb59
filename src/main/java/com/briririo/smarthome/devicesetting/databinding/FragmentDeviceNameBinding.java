/*
 * Typed handle for the device-name layout, exposing a Button, a CommonItem and a LinearLayout. A
 * subclass locates the views and hands them to the protected constructor, which stores them in
 * final fields. The static inflate overloads create the view tree from this layout's id, while
 * bind attaches to a tree that already exists; the overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_device_name layout, with the views that carry an id.
 */
public abstract class FragmentDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetDevName;

  @NonNull
  public final CommonItem ciDevName;

  @NonNull
  public final LinearLayout llDeviceName;

  protected FragmentDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetDevName,
      CommonItem ciDevName,
      LinearLayout llDeviceName) {
    // The base class receives the root and local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetDevName = btnSetDevName;
    this.ciDevName = ciDevName;
    this.llDeviceName = llDeviceName;
  }

  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and the returned root is
    // not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_name by id and returns its binding typed to this class.
    return ViewDataBinding.<FragmentDeviceNameBinding>inflateInternal(inflater, R.layout.fragment_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree whose root the caller adds itself.
    return ViewDataBinding.<FragmentDeviceNameBinding>inflateInternal(inflater, R.layout.fragment_device_name, null, false, component);
  }

  public static FragmentDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_device_name; a view from another layout has a
    // different binding type.
    return (FragmentDeviceNameBinding)bind(component, view, R.layout.fragment_device_name);
  }
}
