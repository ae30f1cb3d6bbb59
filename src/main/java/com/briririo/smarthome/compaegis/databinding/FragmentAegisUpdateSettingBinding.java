/*
 * Declares the bindable state for the update-setting layout: two cards and a title view, plus five
 * nullable variables, namely a switch flag and four integer resource ids for the on and off cards.
 * The getters return the stored fields, but the setters are abstract, so the subclass decides how
 * a write marks the layout dirty and requests a rebind. The static inflate and bind entry points
 * match those of the other bindings, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compaegis.databinding;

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
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisUpdateSettingBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView mcvAegisOtaUpdateTurnOff;

  @NonNull
  public final MyCardView mcvAegisOtaUpdateTurnOn;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Null until it is set; the subclass unboxes it with safeUnbox, so null is treated as false.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * The resource ids stay boxed so they can be left unset; which of them a card shows depends on
   * mIsSwitchOn.
   */
  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  @Bindable
  protected Integer mResSwitchOnMipmapId;

  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  @Bindable
  protected Integer mResSwitchOffMipmapId;

  protected FragmentAegisUpdateSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCardView mcvAegisOtaUpdateTurnOff, MyCardView mcvAegisOtaUpdateTurnOn,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvAegisOtaUpdateTurnOff = mcvAegisOtaUpdateTurnOff;
    this.mcvAegisOtaUpdateTurnOn = mcvAegisOtaUpdateTurnOn;
    this.titleTextView = titleTextView;
  }

  /**
   * Writing the field alone would not update the views, so the subclass setter also sets a dirty
   * bit and requests a rebind.
   */
  public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);

  /**
   * Returns the last value passed to setIsSwitchOn, or null if it was never set.
   */
  @Nullable
  public Boolean getIsSwitchOn() {
    return mIsSwitchOn;
  }

  /**
   * The "Select" id is the one a card shows when it matches the switch state; the plain id is
   * shown otherwise.
   */
  public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect);

  @Nullable
  public Integer getResSwitchOnMipmapSelect() {
    return mResSwitchOnMipmapSelect;
  }

  public abstract void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId);

  @Nullable
  public Integer getResSwitchOnMipmapId() {
    return mResSwitchOnMipmapId;
  }

  public abstract void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect);

  @Nullable
  public Integer getResSwitchOffMipmapSelect() {
    return mResSwitchOffMipmapSelect;
  }

  public abstract void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId);

  @Nullable
  public Integer getResSwitchOffMipmapId() {
    return mResSwitchOffMipmapId;
  }

  @NonNull
  public static FragmentAegisUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<FragmentAegisUpdateSettingBinding>inflateInternal(inflater, R.layout.fragment_aegis_update_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisUpdateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisUpdateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentAegisUpdateSettingBinding>inflateInternal(inflater, R.layout.fragment_aegis_update_setting, null, false, component);
  }

  public static FragmentAegisUpdateSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisUpdateSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_aegis_update_setting.
    return (FragmentAegisUpdateSettingBinding)bind(component, view, R.layout.fragment_aegis_update_setting);
  }
}
