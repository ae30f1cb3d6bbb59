/*
 * Presents the select_device layout's empty-state container, list container, list and title as
 * typed fields, plus the static means to obtain the binding. Component-free overloads fetch
 * DataBindingUtil's default component and pass through to the deprecated ones, which give
 * R.layout.fragment_select_device to inflateInternal or bind. The constructor only stores what it
 * is given. The concrete subclass supplies the views by slot, so these field types must match the
 * elements in the layout.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_select_device. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentSelectDeviceBinding extends ViewDataBinding {
  /**
   * One of two LinearLayout fields; the subclass separates them only by slot number.
   */
  @NonNull
  public final LinearLayout llAddDeviceSelectDeviceEmpty;
  @NonNull
  public final LinearLayout rlAddDeviceSelectDeviceList;
  /**
   * This binding sets neither an adapter nor a layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvAddDeviceSelectDevice;
  /**
   * Must be a TitleTextView in the layout; otherwise the subclass cast throws ClassCastException.
   */
  @NonNull
  public final TitleTextView tvTitleAddDeviceSelect;

  /**
   * Order matters, because the subclass passes arguments by position, not by id.
   */
  protected FragmentSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddDeviceSelectDeviceEmpty,
      LinearLayout rlAddDeviceSelectDeviceList,
      RecyclerView rvAddDeviceSelectDevice,
      TitleTextView tvTitleAddDeviceSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddDeviceSelectDeviceEmpty = llAddDeviceSelectDeviceEmpty;
    this.rlAddDeviceSelectDeviceList = rlAddDeviceSelectDeviceList;
    this.rvAddDeviceSelectDevice = rvAddDeviceSelectDevice;
    this.tvTitleAddDeviceSelect = tvTitleAddDeviceSelect;
  }

  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps LayoutInflater's meaning: true adds the tree to root, while false only uses root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent, so the caller attaches it.
    return ViewDataBinding.<FragmentSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_select_device, null, false, component);
  }

  public static FragmentSelectDeviceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_select_device.
    return (FragmentSelectDeviceBinding)bind(component, view, R.layout.fragment_select_device);
  }
}
