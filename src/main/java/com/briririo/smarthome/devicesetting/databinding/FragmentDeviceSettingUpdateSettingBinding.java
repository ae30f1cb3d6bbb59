/*
 * Typed handle for the update-setting layout: two MyCardView cards, a TitleTextView and five
 * bindable values. Subclasses supply the views through the protected constructor and must
 * implement the five abstract setters, while the getters here return the stored fields directly.
 * All values are boxed, so each may be null before its setter is first called. The static inflate
 * overloads create the tree from this layout's id, and bind wraps a tree that already exists.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_device_setting_update_setting layout: the automatic-update on and off
 * cards, the title, and the switch state with the four card images it picks between.
 */
public abstract class FragmentDeviceSettingUpdateSettingBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView mcvOtaUpdateTurnOff;

  @NonNull
  public final MyCardView mcvOtaUpdateTurnOn;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Boxed, so null, true and false are three distinct states a subclass must handle.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * Holds a resource id as an Integer; null until setResSwitchOnMipmapId is called.
   */
  @Bindable
  protected Integer mResSwitchOnMipmapId;

  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  @Bindable
  protected Integer mResSwitchOffMipmapId;

  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  /**
   * The three view fields are final and assigned only here, after the base class has taken the
   * root.
   */
  protected FragmentDeviceSettingUpdateSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCardView mcvOtaUpdateTurnOff, MyCardView mcvOtaUpdateTurnOn,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvOtaUpdateTurnOff = mcvOtaUpdateTurnOff;
    this.mcvOtaUpdateTurnOn = mcvOtaUpdateTurnOn;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so storing the value and any redraw it triggers depend on the subclass.
   */
  public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);

  @Nullable
  public Boolean getIsSwitchOn() {
    return mIsSwitchOn;
  }

  /**
   * Each resource setter is implemented by a subclass; this class only reads the fields back.
   */
  public abstract void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId);

  @Nullable
  public Integer getResSwitchOnMipmapId() {
    return mResSwitchOnMipmapId;
  }

  public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect);

  @Nullable
  public Integer getResSwitchOnMipmapSelect() {
    return mResSwitchOnMipmapSelect;
  }

  public abstract void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId);

  @Nullable
  public Integer getResSwitchOffMipmapId() {
    return mResSwitchOffMipmapId;
  }

  public abstract void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect);

  @Nullable
  public Integer getResSwitchOffMipmapSelect() {
    return mResSwitchOffMipmapSelect;
  }

  @NonNull
  public static FragmentDeviceSettingUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_setting_update_setting by id and returns its binding typed to this
    // class.
    return ViewDataBinding.<FragmentDeviceSettingUpdateSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting_update_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingUpdateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached tree the caller adds itself.
    return ViewDataBinding.<FragmentDeviceSettingUpdateSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting_update_setting, null, false, component);
  }

  public static FragmentDeviceSettingUpdateSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingUpdateSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_device_setting_update_setting.
    return (FragmentDeviceSettingUpdateSettingBinding)bind(component, view, R.layout.fragment_device_setting_update_setting);
  }
}
