/*
 * Declares the typed binding for the face and fingerprint settings layout. It holds four setting
 * items and their enclosing LinearLayout as final fields, plus the bindable Group that drives
 * them. The static inflate methods build the views from layout_device_setting_face_fingerprint,
 * and the bind methods attach to views already inflated from it. Each overload without a component
 * argument forwards DataBindingUtil's default component to the overload that takes one. setGroup
 * is left to a subclass, and getGroup reads back the stored value.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.R;

public abstract class LayoutDeviceSettingFaceFingerprintBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem ciFaceIDCloud;

  @NonNull
  public final CustomSettingItem ciFaceIDLocal;

  @NonNull
  public final CustomSettingItem ciFingerPrintKeypad;

  @NonNull
  public final CustomSettingItem ciFingerPrintSentry;

  @NonNull
  public final LinearLayout llPersonalityService;

  /**
   * Last group handed to setGroup, read by getGroup and by the subclass on each rebind; it stays
   * null until a group is set.
   */
  @Bindable
  protected Group mGroup;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount is the number of
   * observable fields the subclass tracks, passed straight on to ViewDataBinding.
   */
  protected LayoutDeviceSettingFaceFingerprintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciFaceIDCloud, CustomSettingItem ciFaceIDLocal,
      CustomSettingItem ciFingerPrintKeypad, CustomSettingItem ciFingerPrintSentry,
      LinearLayout llPersonalityService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciFaceIDCloud = ciFaceIDCloud;
    this.ciFaceIDLocal = ciFaceIDLocal;
    this.ciFingerPrintKeypad = ciFingerPrintKeypad;
    this.ciFingerPrintSentry = ciFingerPrintSentry;
    this.llPersonalityService = llPersonalityService;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  @NonNull
  public static LayoutDeviceSettingFaceFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingFaceFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<LayoutDeviceSettingFaceFingerprintBinding>inflateInternal(inflater, R.layout.layout_device_setting_face_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceSettingFaceFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingFaceFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutDeviceSettingFaceFingerprintBinding>inflateInternal(inflater, R.layout.layout_device_setting_face_fingerprint, null, false, component);
  }

  @NonNull
  public static LayoutDeviceSettingFaceFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSettingFaceFingerprintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the view is expected to
    // be the root inflated from layout_device_setting_face_fingerprint.
    return (LayoutDeviceSettingFaceFingerprintBinding)bind(component, view, R.layout.layout_device_setting_face_fingerprint);
  }
}
