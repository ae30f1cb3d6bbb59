/*
 * Declares the typed view handles of activity_event_detect_old and the static ways to obtain a
 * binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_event_detect_old, and both bind overloads end in ViewDataBinding.bind. Either
 * way, the concrete subclass for that layout fills the three final fields through the protected
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the activity_event_detect_old layout, with the views that carry an id.
 */
public abstract class ActivityEventDetectOldBinding extends ViewDataBinding {
  /**
   * This field is assigned once, by the constructor, from the view the subclass maps to id
   * eventDetectOldFragment.
   */
  @NonNull
  public final View eventDetectOldFragment;

  @NonNull
  public final View sensitivitySettingFragment;

  @NonNull
  public final View timeIntervalFragment;

  /**
   * _localFieldCount sizes the table of observed fields. The three views must arrive in this
   * parameter order.
   */
  protected ActivityEventDetectOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eventDetectOldFragment,
      View sensitivitySettingFragment,
      View timeIntervalFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDetectOldFragment = eventDetectOldFragment;
    this.sensitivitySettingFragment = sensitivitySettingFragment;
    this.timeIntervalFragment = timeIntervalFragment;
  }

  @NonNull
  public static ActivityEventDetectOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set app-wide through DataBindingUtil
    // still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetectOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventDetectOldBinding>inflateInternal(inflater, R.layout.activity_event_detect_old, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetectOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetectOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root belongs to no ViewGroup, and
    // the caller must attach it.
    return ViewDataBinding.<ActivityEventDetectOldBinding>inflateInternal(inflater, R.layout.activity_event_detect_old, null, false, component);
  }

  public static ActivityEventDetectOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetectOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from activity_event_detect_old.
    return (ActivityEventDetectOldBinding)bind(component, view, R.layout.activity_event_detect_old);
  }
}
