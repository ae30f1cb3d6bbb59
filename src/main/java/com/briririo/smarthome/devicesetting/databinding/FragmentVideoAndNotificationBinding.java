/*
 * Declares the video-and-notification layout's binding: one bindable Integer, mVideoMode, plus
 * four id views. The setter is abstract so the concrete class can mark its dirty bit and request a
 * rebind, while the getter only reads the field. All inflate and bind overloads route to the
 * ViewDataBinding base with this layout's id, taking DataBindingUtil's default component when none
 * is passed.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for fragment_video_and_notification: videoMode (1 never, 2 on events, 3 all day) marks
 * the chosen recording row.
 */
public abstract class FragmentVideoAndNotificationBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to setVideoMode and is null until then. The concrete binding
   * unboxes it, so null becomes 0, which matches none of the rows.
   */
  @Bindable
  protected Integer mVideoMode;

  @NonNull
  public final RelativeLayout rlAllTheVideo;

  @NonNull
  public final RelativeLayout rlNeverVideo;

  @NonNull
  public final RelativeLayout rlOnlyDetectEventOccurrence;

  @NonNull
  public final View viewLineAllTheVideo;

  /**
   * The views arrive already found and cast by the concrete binding, and _localFieldCount is
   * passed on unchanged.
   */
  protected FragmentVideoAndNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAllTheVideo,
      RelativeLayout rlNeverVideo,
      RelativeLayout rlOnlyDetectEventOccurrence,
      View viewLineAllTheVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAllTheVideo = rlAllTheVideo;
    this.rlNeverVideo = rlNeverVideo;
    this.rlOnlyDetectEventOccurrence = rlOnlyDetectEventOccurrence;
    this.viewLineAllTheVideo = viewLineAllTheVideo;
  }

  /**
   * Callers must go through this setter rather than writing the field, because only the
   * implementation schedules the refresh of the row marks.
   */
  public abstract void setVideoMode(@Nullable Integer videoMode);

  @Nullable
  public Integer getVideoMode() {
    // Returns the stored value as is, so it can be null even though the views treat null as 0.
    return mVideoMode;
  }

  @NonNull
  public static FragmentVideoAndNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoAndNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root joins the given parent, and the binding returned still
    // wraps the layout's own root.
    return ViewDataBinding.<FragmentVideoAndNotificationBinding>inflateInternal(inflater, R.layout.fragment_video_and_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoAndNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoAndNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached. The caller adds it to a view tree.
    return ViewDataBinding.<FragmentVideoAndNotificationBinding>inflateInternal(inflater, R.layout.fragment_video_and_notification, null, false, component);
  }

  public static FragmentVideoAndNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoAndNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_video_and_notification, the layout id
    // the base is told to bind.
    return (FragmentVideoAndNotificationBinding)bind(component, view, R.layout.fragment_video_and_notification);
  }
}
