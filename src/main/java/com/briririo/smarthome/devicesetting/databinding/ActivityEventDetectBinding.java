/*
 * Exposes the four id'd views of activity_event_detect as plain View references, and offers static
 * ways to inflate that layout or bind a tree already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, and every inflate path reaches
 * inflateInternal with R.layout.activity_event_detect, so the binding and layout always match. The
 * fields are final and set only in the protected constructor.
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
 * Binding for the activity_event_detect layout, with the views that carry an id.
 */
public abstract class ActivityEventDetectBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller must cast before using any subtype method.
   */
  @NonNull
  public final View eventDetectFragment;

  @NonNull
  public final View eventDetectScopeFragment;

  @NonNull
  public final View sensitivityAudioFragment;

  @NonNull
  public final View sensitivityAutoFragment;

  /**
   * Protected, so only a subclass calls it, passing the four views in field order after mapping
   * the tree.
   */
  protected ActivityEventDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eventDetectFragment,
      View eventDetectScopeFragment,
      View sensitivityAudioFragment,
      View sensitivityAutoFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDetectFragment = eventDetectFragment;
    this.eventDetectScopeFragment = eventDetectScopeFragment;
    this.sensitivityAudioFragment = sensitivityAudioFragment;
    this.sensitivityAutoFragment = sensitivityAutoFragment;
  }

  @NonNull
  public static ActivityEventDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ActivityEventDetectBinding>inflateInternal(inflater, R.layout.activity_event_detect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached.
    return ViewDataBinding.<ActivityEventDetectBinding>inflateInternal(inflater, R.layout.activity_event_detect, null, false, component);
  }

  public static ActivityEventDetectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The library selects the binding by layout
    // id, and the result is cast to this type.
    return (ActivityEventDetectBinding)bind(component, view, R.layout.activity_event_detect);
  }
}
