/*
 * Declares the binding for the fragment_talk_volume layout, exposing its SignSeekBar and
 * TitleTextView as public final fields with no bindable variables. All inflate overloads reach
 * inflateInternal with this layout's id, and the bind overloads reach bind the same way. Overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentTalkVolumeBinding extends ViewDataBinding {
  @NonNull
  public final SignSeekBar sbTalkVolume;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Views arrive already located by the subclass; the base holds them as non-null fields for the
   * life of the binding.
   */
  protected FragmentTalkVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignSeekBar sbTalkVolume, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbTalkVolume = sbTalkVolume;
    this.titleTextView = titleTextView;
  }

  /**
   * The parent supplies layout parameters, and the inflated view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentTalkVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalkVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTalkVolumeBinding>inflateInternal(inflater, R.layout.fragment_talk_volume, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalkVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, so the caller must add the root view to a container.
   */
  @NonNull
  @Deprecated
  public static FragmentTalkVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTalkVolumeBinding>inflateInternal(inflater, R.layout.fragment_talk_volume, null, false, component);
  }

  public static FragmentTalkVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_talk_volume.
   */
  @Deprecated
  public static FragmentTalkVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTalkVolumeBinding)bind(component, view, R.layout.fragment_talk_volume);
  }
}
