/*
 * Abstract base binding for the keypad settings layout. It holds sixteen views as final fields,
 * mostly CustomSettingItem rows, and the protected constructor sets them once. It also holds one
 * bindable Boolean, mIsOutDoor, which subclasses write through setIsOutDoor and callers read
 * through getIsOutDoor. The static inflate and bind overloads hand
 * R.layout.fragment_keypad_setting_main to ViewDataBinding. The shorter overloads first fill in
 * DataBindingUtil's default component.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadSettingMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem CSIBattery;

  @NonNull
  public final CustomSettingItem CSIBindDevice;

  @NonNull
  public final CustomSettingItem CSIDevicesType;

  @NonNull
  public final CustomSettingItem CSIFamilySetting;

  @NonNull
  public final CustomSettingItem CSIFingerprintManagement;

  @NonNull
  public final CustomSettingItem CSIHomeDisplay;

  @NonNull
  public final CustomSettingItem CSIKeypadName;

  @NonNull
  public final CustomSettingItem CSILog;

  @NonNull
  public final CustomSettingItem CSIPasswordManager;

  @NonNull
  public final CustomSettingItem CSITemporaryPassword;

  @NonNull
  public final CustomSettingItem CSITouchTone;

  @NonNull
  public final CustomSettingItem CSIVersion;

  @NonNull
  public final Button btnKeypadSettingDelete;

  @NonNull
  public final CustomSettingItem ciKeypadFirmwareUpdate;

  @NonNull
  public final LinearLayout llDeviceOnline;

  @NonNull
  public final ScrollView slSettingMain;

  /**
   * A boxed Boolean, so it can hold null as well as true or false. It is null until setIsOutDoor
   * assigns it.
   */
  @Bindable
  protected Boolean mIsOutDoor;

  /**
   * Each view argument goes into the field of the same name. The subclass has to pass the sixteen
   * views in exactly this parameter order, or fields of the same type would silently receive the
   * wrong row.
   */
  protected FragmentKeypadSettingMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem CSIBattery, CustomSettingItem CSIBindDevice,
      CustomSettingItem CSIDevicesType, CustomSettingItem CSIFamilySetting,
      CustomSettingItem CSIFingerprintManagement, CustomSettingItem CSIHomeDisplay,
      CustomSettingItem CSIKeypadName, CustomSettingItem CSILog,
      CustomSettingItem CSIPasswordManager, CustomSettingItem CSITemporaryPassword,
      CustomSettingItem CSITouchTone, CustomSettingItem CSIVersion,
      Button btnKeypadSettingDelete, CustomSettingItem ciKeypadFirmwareUpdate,
      LinearLayout llDeviceOnline, ScrollView slSettingMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSIBattery = CSIBattery;
    this.CSIBindDevice = CSIBindDevice;
    this.CSIDevicesType = CSIDevicesType;
    this.CSIFamilySetting = CSIFamilySetting;
    this.CSIFingerprintManagement = CSIFingerprintManagement;
    this.CSIHomeDisplay = CSIHomeDisplay;
    this.CSIKeypadName = CSIKeypadName;
    this.CSILog = CSILog;
    this.CSIPasswordManager = CSIPasswordManager;
    this.CSITemporaryPassword = CSITemporaryPassword;
    this.CSITouchTone = CSITouchTone;
    this.CSIVersion = CSIVersion;
    this.btnKeypadSettingDelete = btnKeypadSettingDelete;
    this.ciKeypadFirmwareUpdate = ciKeypadFirmwareUpdate;
    this.llDeviceOnline = llDeviceOnline;
    this.slSettingMain = slSettingMain;
  }

  /**
   * Left abstract, so the concrete binding decides how the value is stored. Callers set it through
   * this method or through setVariable.
   */
  public abstract void setIsOutDoor(@Nullable Boolean isOutDoor);

  @Nullable
  public Boolean getIsOutDoor() {
    // Returns the stored value as it is, and that includes null.
    return mIsOutDoor;
  }

  @NonNull
  public static FragmentKeypadSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The result is cast on the
    // assumption that this layout maps to this binding type.
    return (FragmentKeypadSettingMainBinding)ViewDataBinding.<FragmentKeypadSettingMainBinding>inflateInternal(inflater, R.layout.fragment_keypad_setting_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view has no parent yet.
    return (FragmentKeypadSettingMainBinding)ViewDataBinding.<FragmentKeypadSettingMainBinding>inflateInternal(inflater, R.layout.fragment_keypad_setting_main, null, false, component);
  }

  public static FragmentKeypadSettingMainBinding bind(@NonNull View view) {
    // Shorthand that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadSettingMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of fragment_keypad_setting_main, because the layout id selects
    // the binding that is returned.
    return (FragmentKeypadSettingMainBinding)bind(component, view, R.layout.fragment_keypad_setting_main);
  }
}
