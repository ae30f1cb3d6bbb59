/*
 * Declares the binding type for the fragment_aibox_child_devices layout. It exposes the
 * empty-state layout, the list, the swipe-refresh container and the title view as final fields,
 * and holds one bindable Integer, destination. The static inflate and bind factories go through
 * ViewDataBinding and DataBindingUtil, which build the concrete binding for this layout.
 * Subclasses supply setDestination and decide how a new value reaches the views.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaibox.R;

public abstract class FragmentAiboxChildDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvAddDeviceSelectDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Protected so the concrete setter can write it directly; getDestination returns it unchanged,
   * including null.
   */
  @Bindable
  protected Integer mDestination;

  /**
   * _localFieldCount is passed to the base class as the number of observable field slots the
   * concrete binding watches.
   */
  protected FragmentAiboxChildDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData, RecyclerView rvAddDeviceSelectDevice,
      SwipeRefreshLayout swipeRefreshLayout, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rvAddDeviceSelectDevice = rvAddDeviceSelectDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setDestination(@Nullable Integer destination);

  @Nullable
  public Integer getDestination() {
    return mDestination;
  }

  /**
   * Uses the default binding component; with attachToRoot set to false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentAiboxChildDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxChildDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_aibox_child_devices and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentAiboxChildDevicesBinding>inflateInternal(inflater, R.layout.fragment_aibox_child_devices, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters on the layout's root element are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static FragmentAiboxChildDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxChildDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiboxChildDevicesBinding>inflateInternal(inflater, R.layout.fragment_aibox_child_devices, null, false, component);
  }

  /**
   * For a view that is already inflated; the view must be the root of this layout for the binding
   * to be found.
   */
  public static FragmentAiboxChildDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiboxChildDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentAiboxChildDevicesBinding)bind(component, view, R.layout.fragment_aibox_child_devices);
  }
}
