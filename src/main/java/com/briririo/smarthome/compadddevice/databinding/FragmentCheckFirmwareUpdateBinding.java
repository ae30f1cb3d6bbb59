/*
 * Exposes the fragment_check_firmware_update layout through static factories that either inflate
 * it or attach to an existing root. Each default overload supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that takes the
 * component. That overload calls inflateInternal with R.layout.fragment_check_firmware_update, or
 * bind with the same layout id. The subclass supplies ivScanDeviceUpgradeBg once through the
 * protected constructor, and the field is final.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_check_firmware_update. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCheckFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScanDeviceUpgradeBg;

  protected FragmentCheckFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScanDeviceUpgradeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanDeviceUpgradeBg = ivScanDeviceUpgradeBg;
  }

  @NonNull
  public static FragmentCheckFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library, which inflates the layout and builds the concrete binding for it;
    // attachToRoot decides whether root becomes the parent of the new view.
    return ViewDataBinding.<FragmentCheckFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_check_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the layout parameters on the layout's
    // root element are not resolved against any container.
    return ViewDataBinding.<FragmentCheckFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_check_firmware_update, null, false, component);
  }

  /**
   * Looks up the binding for a view inflated from this layout, using the default component.
   */
  public static FragmentCheckFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_check_firmware_update.
    return (FragmentCheckFirmwareUpdateBinding)bind(component, view, R.layout.fragment_check_firmware_update);
  }
}
