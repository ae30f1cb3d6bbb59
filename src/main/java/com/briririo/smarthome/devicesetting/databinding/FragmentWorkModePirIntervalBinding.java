/*
 * Holds the button, SignSeekBar and title of the PIR interval layout, and gives static ways to get
 * a binding for it. The layout can be inflated with or without a parent, or an existing view
 * inflated from R.layout.fragment_work_mode_pir_interval can be bound. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and forward it to the deprecated
 * variant, which calls into ViewDataBinding.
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

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentWorkModePirIntervalBinding extends ViewDataBinding {
  public final Button btnPIRIntervalNext;

  public final SignSeekBar sbPIRInterval;

  public final TitleTextView titleTextView;

  /**
   * The subclass supplies the three views, resolved from the inflated hierarchy, and they are kept
   * in public final fields for callers to use directly.
   */
  protected FragmentWorkModePirIntervalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPIRIntervalNext, SignSeekBar sbPIRInterval,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPIRIntervalNext = btnPIRIntervalNext;
    this.sbPIRInterval = sbPIRInterval;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentWorkModePirIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params and
    // the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkModePirIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModePirIntervalBinding>inflateInternal(inflater, R.layout.fragment_work_mode_pir_interval, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkModePirIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkModePirIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the result is a detached hierarchy that the caller must place.
    return ViewDataBinding.<FragmentWorkModePirIntervalBinding>inflateInternal(inflater, R.layout.fragment_work_mode_pir_interval, null, false, component);
  }

  public static FragmentWorkModePirIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkModePirIntervalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting to this type holds only when view is the root of the PIR interval layout, since the
    // lookup uses that layout id.
    return (FragmentWorkModePirIntervalBinding)bind(component, view, R.layout.fragment_work_mode_pir_interval);
  }
}
