/*
 * Declares the typed view handles for fragment_siren_parameter: a Button and two SignSeekBar
 * instances, filled once by the subclass constructor and final afterwards. Callers get an instance
 * through inflate, which creates a new view tree from R.layout.fragment_siren_parameter, or
 * through bind, which wraps a view that is already inflated. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), so all four inflate paths and both bind paths end in
 * the same two ViewDataBinding entry points.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_siren_parameter layout, with the views that carry an id.
 */
public abstract class FragmentSirenParameterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTry;

  @NonNull
  public final SignSeekBar sbSirenDuration;

  @NonNull
  public final SignSeekBar sbSirenVolume;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots it must track;
   * FragmentSirenParameterBindingImpl passes 0.
   */
  protected FragmentSirenParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTry,
      SignSeekBar sbSirenDuration,
      SignSeekBar sbSirenVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTry = btnTry;
    this.sbSirenDuration = sbSirenDuration;
    this.sbSirenVolume = sbSirenVolume;
  }

  @NonNull
  public static FragmentSirenParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSirenParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSirenParameterBinding>inflateInternal(inflater, R.layout.fragment_siren_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSirenParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSirenParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater creates no layout params from a
    // parent and returns the root detached, so the caller adds it itself.
    return ViewDataBinding.<FragmentSirenParameterBinding>inflateInternal(inflater, R.layout.fragment_siren_parameter, null, false, component);
  }

  public static FragmentSirenParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSirenParameterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSirenParameterBinding)bind(component, view, R.layout.fragment_siren_parameter);
  }
}
