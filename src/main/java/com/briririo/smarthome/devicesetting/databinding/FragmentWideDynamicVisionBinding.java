/*
 * Declares the wide-dynamic binding around two cards, one for on and one for off, and a title. The
 * bindable state is a nullable Boolean plus four Integer drawable ids, a plain and a selected one
 * per card. Setters are abstract so the concrete class can mark a dirty bit per value and request
 * a rebind, while getters only read the protected fields. Every inflate and bind overload reaches
 * the ViewDataBinding base with fragment_wide_dynamic_vision and DataBindingUtil's default
 * component when none is given.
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
 * Binding for fragment_wide_dynamic_vision: the on and off cards follow isSwitchOn, each with its
 * plain and selected drawable.
 */
public abstract class FragmentWideDynamicVisionBinding extends ViewDataBinding {
  /**
   * Null until setIsSwitchOn is called. The on card receives this Boolean as is, and the off card
   * receives its negation, with false when this is null.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * The drawable id for the on card when it is not selected. A null value is unboxed to 0 before
   * it reaches the card.
   */
  @Bindable
  protected Integer mResSwitchOnMipmapId;

  /**
   * The drawable id for the on card when it is selected, also passed as 0 while null.
   */
  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  /**
   * The off card's plain drawable id. Like the others it is nullable and read as 0 when null.
   */
  @Bindable
  protected Integer mResSwitchOffMipmapId;

  /**
   * The off card's selected drawable id, passed as 0 while null.
   */
  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  @NonNull
  public final MyCardView mcvWDPSwitchOff;

  @NonNull
  public final MyCardView mcvWDPSwitchOn;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Receives the cards and title already cast by the concrete binding, and passes _localFieldCount
   * to the base unchanged.
   */
  protected FragmentWideDynamicVisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvWDPSwitchOff,
      MyCardView mcvWDPSwitchOn,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvWDPSwitchOff = mcvWDPSwitchOff;
    this.mcvWDPSwitchOn = mcvWDPSwitchOn;
    this.titleTextView = titleTextView;
  }

  /**
   * Only this setter, not a write to the field, schedules the cards to be redrawn.
   */
  public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);

  @Nullable
  public Boolean getIsSwitchOn() {
    return mIsSwitchOn;
  }

  /**
   * Setting any of the four ids through its setter redraws both cards, not only the one the id
   * belongs to.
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
  public static FragmentWideDynamicVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWideDynamicVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent, and the binding still wraps
    // the layout's own root.
    return ViewDataBinding.<FragmentWideDynamicVisionBinding>inflateInternal(inflater, R.layout.fragment_wide_dynamic_vision, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWideDynamicVisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWideDynamicVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, for the caller to place.
    return ViewDataBinding.<FragmentWideDynamicVisionBinding>inflateInternal(inflater, R.layout.fragment_wide_dynamic_vision, null, false, component);
  }

  public static FragmentWideDynamicVisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWideDynamicVisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_wide_dynamic_vision.
    return (FragmentWideDynamicVisionBinding)bind(component, view, R.layout.fragment_wide_dynamic_vision);
  }
}
