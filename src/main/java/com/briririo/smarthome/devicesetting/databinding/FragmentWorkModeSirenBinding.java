/*
 * Holds the views of the siren work-mode screen and five values that decide how its two warning
 * cards look. The views come from the fragment_work_mode_siren layout and are passed to the
 * constructor already found. They stay fixed for the life of the binding. The static inflate and
 * bind methods are the usual way to get an instance. The five values can be set only through the
 * abstract setters, which FragmentWorkModeSirenBindingImpl supplies. Each getter returns the
 * stored value as last set.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

/**
 * The public view fields point at views from one inflated layout, so they are only valid for that
 * view tree.
 */
public abstract class FragmentWorkModeSirenBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final FrameLayout flSirenVolume;

  @NonNull
  public final FrameLayout flSpotlightTime;

  @NonNull
  public final MyCardView mcvGeneralWarning;

  @NonNull
  public final MyCardView mcvSoundLightWarning;

  @NonNull
  public final SignSeekBar sbSirenDuration;

  @NonNull
  public final SignSeekBar sbSirenVolume;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvSetDurationTips;

  @NonNull
  public final TextView tvSetVolumeTips;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * The selection state can be null, true or false, and the implementation treats each case
   * differently. True and false choose which warning card is drawn as selected. Null leaves the
   * sound-light card unselected.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Drawable resource id shown on the general-warning card when that card is selected. When it is
   * null, the implementation unboxes it to 0.
   */
  @Bindable
  protected Integer mResGeneralWarningSelectImgId;

  /**
   * Drawable resource id for the general-warning card when it is not selected. It is unboxed to 0
   * when null.
   */
  @Bindable
  protected Integer mResGeneralWarningImgId;

  /**
   * Selected-state drawable id for the sound-light warning card. It is unboxed to 0 when null.
   */
  @Bindable
  protected Integer mResSoundLightWarningSelectImgId;

  /**
   * Unselected-state drawable id for the sound-light warning card.
   */
  @Bindable
  protected Integer mResSoundLightWarningImgId;

  /**
   * The views arrive already cast from the bindings array of the implementation. _localFieldCount
   * is the number of observable fields the binding tracks, and the implementation passes 0.
   */
  protected FragmentWorkModeSirenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, Button btnComplete, FrameLayout flSirenVolume,
      FrameLayout flSpotlightTime, MyCardView mcvGeneralWarning, MyCardView mcvSoundLightWarning,
      SignSeekBar sbSirenDuration, SignSeekBar sbSirenVolume, TitleTextView titleTextView,
      TextView tvSetDurationTips, TextView tvSetVolumeTips, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.btnComplete = btnComplete;
    this.flSirenVolume = flSirenVolume;
    this.flSpotlightTime = flSpotlightTime;
    this.mcvGeneralWarning = mcvGeneralWarning;
    this.mcvSoundLightWarning = mcvSoundLightWarning;
    this.sbSirenDuration = sbSirenDuration;
    this.sbSirenVolume = sbSirenVolume;
    this.titleTextView = titleTextView;
    this.tvSetDurationTips = tvSetDurationTips;
    this.tvSetVolumeTips = tvSetVolumeTips;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * The implementation stores the value, marks it dirty and asks for a rebind. The views therefore
   * change on the next binding pass, not during this call.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  /**
   * Reads the stored field only. It does not look at the card views, so it can differ from what is
   * on screen until pending bindings run.
   */
  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setResGeneralWarningSelectImgId(
      @Nullable Integer resGeneralWarningSelectImgId);

  @Nullable
  public Integer getResGeneralWarningSelectImgId() {
    return mResGeneralWarningSelectImgId;
  }

  public abstract void setResGeneralWarningImgId(@Nullable Integer resGeneralWarningImgId);

  @Nullable
  public Integer getResGeneralWarningImgId() {
    return mResGeneralWarningImgId;
  }

  public abstract void setResSoundLightWarningSelectImgId(
      @Nullable Integer resSoundLightWarningSelectImgId);

  @Nullable
  public Integer getResSoundLightWarningSelectImgId() {
    return mResSoundLightWarningSelectImgId;
  }

  public abstract void setResSoundLightWarningImgId(@Nullable Integer resSoundLightWarningImgId);

  @Nullable
  public Integer getResSoundLightWarningImgId() {
    return mResSoundLightWarningImgId;
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any ViewGroup.
   */
  @NonNull
  public static FragmentWorkModeSirenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.fragment_work_mode_siren and returns the binding the library builds for
    // that layout, cast to this type.
    return ViewDataBinding.<FragmentWorkModeSirenBinding>inflateInternal(inflater, R.layout.fragment_work_mode_siren, null, false, component);
  }

  /**
   * In a fragment's onCreateView, pass the container with attachToRoot false, because the fragment
   * manager adds the view itself.
   */
  @NonNull
  public static FragmentWorkModeSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModeSirenBinding>inflateInternal(inflater, R.layout.fragment_work_mode_siren, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentWorkModeSirenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeSirenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (FragmentWorkModeSirenBinding)bind(component, view, R.layout.fragment_work_mode_siren);
  }
}
