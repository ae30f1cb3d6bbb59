/*
 * Typed handle to the fragment_event_setting layout: seven final view references plus ten bindable
 * values for two on/off choices, event detection and siren sound. Each choice has a Boolean state
 * and four Integer values, an id and a select value for both the off and the on card. The setters
 * are abstract, so a concrete subclass decides how a new value reaches the views. Each getter only
 * reads its protected field, which is null until something assigns it. The static factories route
 * to ViewDataBinding with this layout's id, and the overloads without a component fill in
 * DataBindingUtil's default.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentEventSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSensitivity;

  @NonNull
  public final MyCardView mcvEventDetectionOff;

  @NonNull
  public final MyCardView mcvEventDetectionOn;

  @NonNull
  public final MyCardView mcvSirenSoundOff;

  @NonNull
  public final MyCardView mcvSirenSoundOn;

  @NonNull
  public final SignSeekBar sbEventSensitivity;

  @NonNull
  public final TitleTextView titleTextView;

  @Bindable
  protected Integer mResSwitchOffMipmapId;

  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  @Bindable
  protected Integer mResSwitchOnMipmapId;

  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  /**
   * A boxed Boolean has three states: null before anything is set, then true or false.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * The siren values mirror the four event detection values above, one set for each pair of
   * MyCardView controls.
   */
  @Bindable
  protected Integer mResSirenSwitchOffMipmapId;

  @Bindable
  protected Integer mResSirenSwitchOffMipmapSelect;

  @Bindable
  protected Integer mResSirenSwitchOnMipmapId;

  @Bindable
  protected Integer mResSirenSwitchOnMipmapSelect;

  @Bindable
  protected Boolean mIsSirenSwitchOn;

  /**
   * The arguments follow the field order; swapping two MyCardView arguments would still compile
   * but attach the wrong cards to the fields.
   */
  protected FragmentEventSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSensitivity, MyCardView mcvEventDetectionOff,
      MyCardView mcvEventDetectionOn, MyCardView mcvSirenSoundOff, MyCardView mcvSirenSoundOn,
      SignSeekBar sbEventSensitivity, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSensitivity = flSensitivity;
    this.mcvEventDetectionOff = mcvEventDetectionOff;
    this.mcvEventDetectionOn = mcvEventDetectionOn;
    this.mcvSirenSoundOff = mcvSirenSoundOff;
    this.mcvSirenSoundOn = mcvSirenSoundOn;
    this.sbEventSensitivity = sbEventSensitivity;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract, so storing the value into the field and refreshing the views is up to the concrete
   * subclass; the getter only reflects what that subclass wrote.
   */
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

  /**
   * Drives the event detection pair: the boolean is meant to pick between the off and on card
   * resources set above.
   */
  public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);

  /**
   * Returns null, not false, before any value is set, so unboxing the result directly can throw
   * NullPointerException.
   */
  @Nullable
  public Boolean getIsSwitchOn() {
    return mIsSwitchOn;
  }

  public abstract void setResSirenSwitchOffMipmapId(@Nullable Integer resSirenSwitchOffMipmapId);

  @Nullable
  public Integer getResSirenSwitchOffMipmapId() {
    return mResSirenSwitchOffMipmapId;
  }

  public abstract void setResSirenSwitchOffMipmapSelect(
      @Nullable Integer resSirenSwitchOffMipmapSelect);

  @Nullable
  public Integer getResSirenSwitchOffMipmapSelect() {
    return mResSirenSwitchOffMipmapSelect;
  }

  public abstract void setResSirenSwitchOnMipmapId(@Nullable Integer resSirenSwitchOnMipmapId);

  @Nullable
  public Integer getResSirenSwitchOnMipmapId() {
    return mResSirenSwitchOnMipmapId;
  }

  public abstract void setResSirenSwitchOnMipmapSelect(
      @Nullable Integer resSirenSwitchOnMipmapSelect);

  @Nullable
  public Integer getResSirenSwitchOnMipmapSelect() {
    return mResSirenSwitchOnMipmapSelect;
  }

  /**
   * Same three-state Boolean as the event detection switch, kept separately so each choice can be
   * changed on its own.
   */
  public abstract void setIsSirenSwitchOn(@Nullable Boolean isSirenSwitchOn);

  @Nullable
  public Boolean getIsSirenSwitchOn() {
    return mIsSirenSwitchOn;
  }

  @NonNull
  public static FragmentEventSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: with no parent, the layout params on the XML root are not resolved until
    // the caller adds the view to a container.
    return ViewDataBinding.<FragmentEventSettingBinding>inflateInternal(inflater, R.layout.fragment_event_setting, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the views are added under root; the returned binding still wraps this
    // layout's own root view.
    return ViewDataBinding.<FragmentEventSettingBinding>inflateInternal(inflater, R.layout.fragment_event_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEventSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_event_setting; the bindable values
    // keep whatever the existing binding already holds.
    return (FragmentEventSettingBinding)bind(bindingComponent, view, R.layout.fragment_event_setting);
  }
}
