/*
 * Gives typed, public references to the thirteen views of the fragment_notification layout: ten
 * CustomSettingItem rows, two LinearLayout containers and one UISwitchButton. No @Bindable
 * variables are declared, so a binding of this type exposes views and nothing else. Instances come
 * from the static inflate or bind methods, which hand the layout id to the data binding library
 * and let it build the concrete subclass. The overloads without a component argument use
 * DataBindingUtil's default component and then call the deprecated variants.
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

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem CSIRingingInterval;

  @NonNull
  public final CustomSettingItem CSITimeInterval;

  @NonNull
  public final CustomSettingItem csiCarDetection;

  @NonNull
  public final CustomSettingItem csiFaceDetection;

  @NonNull
  public final CustomSettingItem csiHumanoidDetection;

  @NonNull
  public final CustomSettingItem csiMotionDetection;

  @NonNull
  public final CustomSettingItem csiPackageDetection;

  @NonNull
  public final CustomSettingItem csiSoundDetection;

  @NonNull
  public final CustomSettingItem csiStayDetection;

  @NonNull
  public final CustomSettingItem csiStealDetection;

  @NonNull
  public final LinearLayout llEventLayout;

  @NonNull
  public final LinearLayout llEventNotification;

  @NonNull
  public final UISwitchButton usbNotificationSwitch;

  /**
   * Views are taken in field-name order, not layout order. The subclass must pass each one at its
   * matching position, since ten arguments share one type and a swap would still compile.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem CSIRingingInterval,
      CustomSettingItem CSITimeInterval, CustomSettingItem csiCarDetection,
      CustomSettingItem csiFaceDetection, CustomSettingItem csiHumanoidDetection,
      CustomSettingItem csiMotionDetection, CustomSettingItem csiPackageDetection,
      CustomSettingItem csiSoundDetection, CustomSettingItem csiStayDetection,
      CustomSettingItem csiStealDetection, LinearLayout llEventLayout,
      LinearLayout llEventNotification, UISwitchButton usbNotificationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSIRingingInterval = CSIRingingInterval;
    this.CSITimeInterval = CSITimeInterval;
    this.csiCarDetection = csiCarDetection;
    this.csiFaceDetection = csiFaceDetection;
    this.csiHumanoidDetection = csiHumanoidDetection;
    this.csiMotionDetection = csiMotionDetection;
    this.csiPackageDetection = csiPackageDetection;
    this.csiSoundDetection = csiSoundDetection;
    this.csiStayDetection = csiStayDetection;
    this.csiStealDetection = csiStealDetection;
    this.llEventLayout = llEventLayout;
    this.llEventNotification = llEventNotification;
    this.usbNotificationSwitch = usbNotificationSwitch;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library creates.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from one and is not
    // attached.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_notification, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
