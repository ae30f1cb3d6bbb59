/*
 * Exposes the single id-carrying view of fragment_sensitivity_manual, a SignSeekBar named
 * eventSeekBar, on the data binding base class. Every inflate overload resolves to inflateInternal
 * with this layout's id. The bind overloads attach to a view already inflated from it, and
 * overloads with no component pass DataBindingUtil's default. The field is final and is set only
 * through the protected constructor.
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
 * Binding for the fragment_sensitivity_manual layout, with the views that carry an id.
 */
public abstract class FragmentSensitivityManualBinding extends ViewDataBinding {
  @NonNull
  public final SignSeekBar eventSeekBar;

  /**
   * Subclasses pass the seek bar found for its id, and the field is set only after the base
   * constructor returns.
   */
  protected FragmentSensitivityManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignSeekBar eventSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventSeekBar = eventSeekBar;
  }

  @NonNull
  public static FragmentSensitivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only lends layout parameters, and the
    // caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensitivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSensitivityManualBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSensitivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensitivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSensitivityManualBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_manual, null, false, component);
  }

  public static FragmentSensitivityManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensitivityManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_sensitivity_manual layout.
    return (FragmentSensitivityManualBinding)bind(component, view, R.layout.fragment_sensitivity_manual);
  }
}
