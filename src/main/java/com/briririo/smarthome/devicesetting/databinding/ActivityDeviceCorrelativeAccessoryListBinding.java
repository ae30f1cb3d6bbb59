/*
 * Holds typed references to the LinearLayout root's two LinearLayouts and its RecyclerView, and
 * offers static ways to build that binding. Every inflate overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and ends in inflateInternal with
 * R.layout.activity_device_correlative_accessory_list, so inflation and binding always name the
 * same layout. bind wraps a view tree that was already inflated from that layout. The view fields
 * are final, so each keeps the view it was given at construction for the binding's whole life.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the activity_device_correlative_accessory_list layout, with the views that carry an id.
 */
public abstract class ActivityDeviceCorrelativeAccessoryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDataEmpty;

  @NonNull
  public final LinearLayout llEmptyAddContainer;

  @NonNull
  public final RecyclerView rvDeviceSettingAccessoryList;

  /**
   * Protected, so only a subclass can call it, passing views it has already found in the inflated
   * tree. _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityDeviceCorrelativeAccessoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDataEmpty,
      LinearLayout llEmptyAddContainer,
      RecyclerView rvDeviceSettingAccessoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataEmpty = llDataEmpty;
    this.llEmptyAddContainer = llEmptyAddContainer;
    this.rvDeviceSettingAccessoryList = rvDeviceSettingAccessoryList;
  }

  @NonNull
  public static ActivityDeviceCorrelativeAccessoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCorrelativeAccessoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<ActivityDeviceCorrelativeAccessoryListBinding>inflateInternal(inflater, R.layout.activity_device_correlative_accessory_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceCorrelativeAccessoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCorrelativeAccessoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root gets no parent layout parameters and stays detached until
    // the caller adds binding.getRoot() somewhere.
    return ViewDataBinding.<ActivityDeviceCorrelativeAccessoryListBinding>inflateInternal(inflater, R.layout.activity_device_correlative_accessory_list, null, false, component);
  }

  public static ActivityDeviceCorrelativeAccessoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceCorrelativeAccessoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ActivityDeviceCorrelativeAccessoryListBinding)bind(component, view, R.layout.activity_device_correlative_accessory_list);
  }
}
