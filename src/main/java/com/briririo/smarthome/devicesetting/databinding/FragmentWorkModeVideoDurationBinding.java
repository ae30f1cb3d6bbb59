/*
 * Holds the three views of the video-duration work-mode screen: a title, a duration seek bar and a
 * next button. They come from fragment_work_mode_video_duration and are passed in by the
 * implementation already found. The type has no bindable variables, so callers drive the views
 * directly. The static inflate and bind methods all go through the library with that one layout
 * id.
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

public abstract class FragmentWorkModeVideoDurationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVideoDurationNext;

  @NonNull
  public final SignSeekBar sbVideoDuration;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The three views are resolved before this constructor runs. The fields are final, so they never
   * change afterwards.
   */
  protected FragmentWorkModeVideoDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVideoDurationNext, SignSeekBar sbVideoDuration,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoDurationNext = btnVideoDurationNext;
    this.sbVideoDuration = sbVideoDuration;
    this.titleTextView = titleTextView;
  }

  /**
   * Inflates with no parent and uses the default binding component.
   */
  @NonNull
  public static FragmentWorkModeVideoDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeVideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.fragment_work_mode_video_duration and returns the binding that the library
    // builds for that layout.
    return ViewDataBinding.<FragmentWorkModeVideoDurationBinding>inflateInternal(inflater, R.layout.fragment_work_mode_video_duration, null, false, component);
  }

  @NonNull
  public static FragmentWorkModeVideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // From a fragment's onCreateView, pass the container with attachToRoot false, because the
    // fragment manager adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeVideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModeVideoDurationBinding>inflateInternal(inflater, R.layout.fragment_work_mode_video_duration, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from the video-duration layout. It does not inflate a new one.
   */
  @NonNull
  public static FragmentWorkModeVideoDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeVideoDurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWorkModeVideoDurationBinding)bind(component, view, R.layout.fragment_work_mode_video_duration);
  }
}
