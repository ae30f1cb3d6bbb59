/*
 * Describes the lens switch layout as two MyCardView options, a title, and five bindable values.
 * Those values decide which card is highlighted and which images each card shows. Setters are
 * abstract so the concrete subclass can mark dirty bits and schedule a rebind, while the getters
 * here just return the stored field. The inflate and bind overloads without a component fall
 * through to ones that supply fragment_lens_switch to the base class.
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

public abstract class FragmentLensSwitchBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView mcvLensSwitchOff;

  @NonNull
  public final MyCardView mcvLensSwitchOn;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * All five values are boxed and may be null. A null mIsSwitchOn leaves the off card unselected,
   * and null integers are bound as 0.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * Each Select and Id pair goes, together with that card's state, to the card's top-drawable
   * adapter. The on card and the off card each use their own pair.
   */
  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  @Bindable
  protected Integer mResSwitchOnMipmapId;

  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  @Bindable
  protected Integer mResSwitchOffMipmapId;

  protected FragmentLensSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvLensSwitchOff, MyCardView mcvLensSwitchOn, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvLensSwitchOff = mcvLensSwitchOff;
    this.mcvLensSwitchOn = mcvLensSwitchOn;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value before requesting a rebind, because the bind pass reads the
   * fields rather than the arguments.
   */
  public abstract void setIsSwitchOn(@Nullable Boolean IsSwitchOn);

  @Nullable
  public Boolean getIsSwitchOn() {
    return mIsSwitchOn;
  }

  public abstract void setResSwitchOnMipmapSelect(@Nullable Integer ResSwitchOnMipmapSelect);

  @Nullable
  public Integer getResSwitchOnMipmapSelect() {
    return mResSwitchOnMipmapSelect;
  }

  public abstract void setResSwitchOnMipmapId(@Nullable Integer ResSwitchOnMipmapId);

  @Nullable
  public Integer getResSwitchOnMipmapId() {
    return mResSwitchOnMipmapId;
  }

  public abstract void setResSwitchOffMipmapSelect(@Nullable Integer ResSwitchOffMipmapSelect);

  @Nullable
  public Integer getResSwitchOffMipmapSelect() {
    return mResSwitchOffMipmapSelect;
  }

  public abstract void setResSwitchOffMipmapId(@Nullable Integer ResSwitchOffMipmapId);

  @Nullable
  public Integer getResSwitchOffMipmapId() {
    return mResSwitchOffMipmapId;
  }

  @NonNull
  public static FragmentLensSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLensSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and does not receive the
    // inflated view.
    return ViewDataBinding.<FragmentLensSwitchBinding>inflateInternal(inflater, R.layout.fragment_lens_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLensSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLensSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentLensSwitchBinding>inflateInternal(inflater, R.layout.fragment_lens_switch, null, false, component);
  }

  public static FragmentLensSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLensSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_lens_switch layout.
    return (FragmentLensSwitchBinding)bind(component, view, R.layout.fragment_lens_switch);
  }
}
