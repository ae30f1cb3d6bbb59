/*
 * Exposes the single id-carrying view of fragment_sensitivity_audio, a SignSeekBar, on top of the
 * data binding base class. The inflate overloads inflate that layout with or without a parent. The
 * bind overloads attach to a view already inflated from it, and overloads without a component pass
 * DataBindingUtil's default. The protected constructor receives the seek bar from the subclass,
 * which takes it from slot 1.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_sensitivity_audio layout, with the views that carry an id.
 */
public abstract class FragmentSensitivityAudioBinding extends ViewDataBinding {
  @NonNull
  public final SignSeekBar audioSeekBar;

  /**
   * The local field count is passed through unchanged; the subclass passes 0, so no observable
   * fields are tracked.
   */
  protected FragmentSensitivityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignSeekBar audioSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSeekBar = audioSeekBar;
  }

  @NonNull
  public static FragmentSensitivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensitivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSensitivityAudioBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSensitivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensitivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // comes back unattached.
    return ViewDataBinding.<FragmentSensitivityAudioBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_audio, null, false, component);
  }

  public static FragmentSensitivityAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensitivityAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSensitivityAudioBinding)bind(component, view, R.layout.fragment_sensitivity_audio);
  }
}
