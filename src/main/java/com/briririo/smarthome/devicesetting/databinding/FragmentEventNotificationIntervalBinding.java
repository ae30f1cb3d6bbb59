/*
 * Typed handle to the fragment_event_notification_interval layout, exposing its seek bar and title
 * view as final fields that callers read directly. Every static inflate or bind factory ends in
 * ViewDataBinding with this layout id, and the returned object is the concrete binding the data
 * binding library builds for that layout. The shorter overloads only fill in DataBindingUtil's
 * default component before delegating to the deprecated ones.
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

public abstract class FragmentEventNotificationIntervalBinding extends ViewDataBinding {
  @NonNull
  public final SignSeekBar intervalSeekBar;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected FragmentEventNotificationIntervalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SignSeekBar intervalSeekBar, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intervalSeekBar = intervalSeekBar;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentEventNotificationIntervalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventNotificationIntervalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the tree detached, so layout params on the
    // XML root are not resolved against any container.
    return ViewDataBinding.<FragmentEventNotificationIntervalBinding>inflateInternal(inflater, R.layout.fragment_event_notification_interval, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEventNotificationIntervalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventNotificationIntervalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated views are added under root, but the binding still
    // describes this layout's own views.
    return ViewDataBinding.<FragmentEventNotificationIntervalBinding>inflateInternal(inflater, R.layout.fragment_event_notification_interval, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEventNotificationIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventNotificationIntervalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from this same layout.
    return (FragmentEventNotificationIntervalBinding)bind(bindingComponent, view, R.layout.fragment_event_notification_interval);
  }
}
