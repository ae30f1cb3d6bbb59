/*
 * Holds final references to the five views of the spotlight parameter layout and offers static
 * ways to get an instance, either by inflating that layout or by binding to a view that already
 * holds it. Each inflate and bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart. Every path therefore ends in ViewDataBinding's
 * inflateInternal or bind, keyed by R.layout.fragment_spotlight_parameter. A subclass supplies the
 * concrete object, and callers see only the fields, which are set once in the constructor.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentSpotlightParameterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTry;

  @NonNull
  public final ProgressBar pbBindingDevice;

  @NonNull
  public final SignSeekBar sbSpotlightDuration;

  @NonNull
  public final SignSeekBar sbSpotlightLuminance;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The base ViewDataBinding records the root and local field count first, then the views handed
   * in by the subclass are stored, so the subclass must pass them in exactly this parameter order.
   */
  protected FragmentSpotlightParameterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTry, ProgressBar pbBindingDevice,
      SignSeekBar sbSpotlightDuration, SignSeekBar sbSpotlightLuminance,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTry = btnTry;
    this.pbBindingDevice = pbBindingDevice;
    this.sbSpotlightDuration = sbSpotlightDuration;
    this.sbSpotlightLuminance = sbSpotlightLuminance;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentSpotlightParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpotlightParameterBinding>inflateInternal(inflater, R.layout.fragment_spotlight_parameter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotlightParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached, so the caller must
    // add the binding's root to a container.
    return ViewDataBinding.<FragmentSpotlightParameterBinding>inflateInternal(inflater, R.layout.fragment_spotlight_parameter, null, false, component);
  }

  public static FragmentSpotlightParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotlightParameterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this same layout; the cast holds only when the
    // view came from fragment_spotlight_parameter.
    return (FragmentSpotlightParameterBinding)bind(component, view, R.layout.fragment_spotlight_parameter);
  }
}
