/*
 * Gives typed access to the two views of the fragment_pir_light_sensitivity layout: a sign seek
 * bar and a title view. Callers either inflate the layout through an inflate overload or wrap an
 * inflated view with bind, and every path hands the fragment_pir_light_sensitivity id to
 * ViewDataBinding. The constructor stores both views in final fields, so code reading the seek bar
 * or title always gets the same instance for this binding.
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

public abstract class FragmentPirLightSensitivityBinding extends ViewDataBinding {
  public final SignSeekBar sbPirSensitivity;

  public final TitleTextView titleTextView;

  /**
   * Only subclasses call this, passing views already found in the inflated tree, in the order seek
   * bar, then title.
   */
  protected FragmentPirLightSensitivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SignSeekBar sbPirSensitivity, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbPirSensitivity = sbPirSensitivity;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentPirLightSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The parent and attach flag keep LayoutInflater's usual
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPirLightSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pir_light_sensitivity and wraps the new tree in one call.
    return ViewDataBinding.<FragmentPirLightSensitivityBinding>inflateInternal(inflater, R.layout.fragment_pir_light_sensitivity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPirLightSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPirLightSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the view has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentPirLightSensitivityBinding>inflateInternal(inflater, R.layout.fragment_pir_light_sensitivity, null, false, component);
  }

  public static FragmentPirLightSensitivityBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_pir_light_sensitivity, since the lookup is keyed
    // on that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPirLightSensitivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the class that is registered for this layout id.
    return (FragmentPirLightSensitivityBinding)bind(component, view, R.layout.fragment_pir_light_sensitivity);
  }
}
