/*
 * Holds the eight views of the spotlight work-mode screen: two labelled seek-bar sections for
 * brightness and time, a title and a next button. The views come from fragment_work_mode_spotlight
 * and are passed in already found. The type declares no bindable variables, so code reads and
 * drives the views directly. The static inflate and bind methods return
 * FragmentWorkModeSpotlightBindingImpl through the library.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

/**
 * The fields are final and set once, so each one refers to the same view for the life of this
 * binding.
 */
public abstract class FragmentWorkModeSpotlightBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSpotlightNext;

  @NonNull
  public final FrameLayout flSpotlightBrightness;

  @NonNull
  public final FrameLayout flSpotlightTime;

  @NonNull
  public final SignSeekBar sbSpotlightBrightness;

  @NonNull
  public final SignSeekBar sbSpotlightTime;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvSetBrightnessTips;

  @NonNull
  public final TextView tvSetTimeTips;

  /**
   * Each view parameter has been cast by the implementation from its slot in the bindings array.
   * With 0 local fields, nothing is observed.
   */
  protected FragmentWorkModeSpotlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSpotlightNext, FrameLayout flSpotlightBrightness,
      FrameLayout flSpotlightTime, SignSeekBar sbSpotlightBrightness, SignSeekBar sbSpotlightTime,
      TitleTextView titleTextView, TextView tvSetBrightnessTips, TextView tvSetTimeTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSpotlightNext = btnSpotlightNext;
    this.flSpotlightBrightness = flSpotlightBrightness;
    this.flSpotlightTime = flSpotlightTime;
    this.sbSpotlightBrightness = sbSpotlightBrightness;
    this.sbSpotlightTime = sbSpotlightTime;
    this.titleTextView = titleTextView;
    this.tvSetBrightnessTips = tvSetBrightnessTips;
    this.tvSetTimeTips = tvSetTimeTips;
  }

  /**
   * Inflates without a parent. The caller must attach the returned root view.
   */
  @NonNull
  public static FragmentWorkModeSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.fragment_work_mode_spotlight and returns the binding object the library
    // creates for it.
    return ViewDataBinding.<FragmentWorkModeSpotlightBinding>inflateInternal(inflater, R.layout.fragment_work_mode_spotlight, null, false, component);
  }

  /**
   * Pass attachToRoot false from a fragment's onCreateView, because the fragment manager adds the
   * view.
   */
  @NonNull
  public static FragmentWorkModeSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModeSpotlightBinding>inflateInternal(inflater, R.layout.fragment_work_mode_spotlight, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from the spotlight layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentWorkModeSpotlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeSpotlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for this view.
    return (FragmentWorkModeSpotlightBinding)bind(component, view, R.layout.fragment_work_mode_spotlight);
  }
}
