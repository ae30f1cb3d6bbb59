/*
 * Typed handle for the reboot layout, exposing a status image, a status text and a back-to-home
 * text. Subclasses pass in the views they have located and the protected constructor stores them
 * in final fields. Every static inflate or bind overload ends in the base class with this layout's
 * id; the variants without a component argument supply DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_device_reboot layout, with the views that carry an id.
 */
public abstract class FragmentDeviceRebootBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRebootStatus;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvRebootStatus;

  protected FragmentDeviceRebootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRebootStatus,
      TextView tvBackToHome,
      TextView tvRebootStatus) {
    // The root and local field count go to the base class before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRebootStatus = ivRebootStatus;
    this.tvBackToHome = tvBackToHome;
    this.tvRebootStatus = tvRebootStatus;
  }

  @NonNull
  public static FragmentDeviceRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new tree out of the parent, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_reboot by id and returns its binding typed to this class.
    return ViewDataBinding.<FragmentDeviceRebootBinding>inflateInternal(inflater, R.layout.fragment_device_reboot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceRebootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentDeviceRebootBinding>inflateInternal(inflater, R.layout.fragment_device_reboot, null, false, component);
  }

  public static FragmentDeviceRebootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceRebootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_device_reboot.
    return (FragmentDeviceRebootBinding)bind(component, view, R.layout.fragment_device_reboot);
  }
}
