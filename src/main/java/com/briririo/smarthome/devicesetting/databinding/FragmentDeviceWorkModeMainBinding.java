/*
 * Exposes three views of the fragment_device_work_mode_main layout, a Button, a TitleTextView and
 * a RecyclerView, as final fields, plus static factories that inflate that layout or attach to an
 * existing view. Every overload without a component argument fetches DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one, which passes the layout id to
 * ViewDataBinding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentDeviceWorkModeMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final RecyclerView workModeRecycler;

  /**
   * The subclass constructor supplies the three views and a local field count, and they stay fixed
   * for the life of the binding.
   */
  protected FragmentDeviceWorkModeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, TitleTextView titleTextView, RecyclerView workModeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.titleTextView = titleTextView;
    this.workModeRecycler = workModeRecycler;
  }

  @NonNull
  public static FragmentDeviceWorkModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceWorkModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentDeviceWorkModeMainBinding>inflateInternal(inflater, R.layout.fragment_device_work_mode_main, null, false, component);
  }

  @NonNull
  public static FragmentDeviceWorkModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceWorkModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDeviceWorkModeMainBinding>inflateInternal(inflater, R.layout.fragment_device_work_mode_main, root, attachToRoot, component);
  }

  public static FragmentDeviceWorkModeMainBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceWorkModeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast relies on the layout id
    // resolving to this binding type.
    return (FragmentDeviceWorkModeMainBinding)bind(component, view, R.layout.fragment_device_work_mode_main);
  }
}
