/*
 * Declares the typed view holder for the video-and-notification settings layout. Its public final
 * fields expose the detection setting items, the three video-mode rows, the notification switch
 * and the divider views. One bindable Integer, the video mode, drives what the concrete subclass
 * shows. Callers get an instance only through the static inflate or bind methods, which use either
 * the default component or a supplied one and resolve R.layout.fragment_video_and_notification_new
 * to the implementation. After that, setVideoMode is how bound state changes, and getVideoMode
 * reads back the last stored value.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

/**
 * Abstract: the field wiring order, dirty tracking and rebinding logic live in the implementation
 * subclass, which hands every view to the protected constructor.
 */
public abstract class FragmentVideoAndNotificationNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem CSITimeInterval;

  @NonNull
  public final CustomSettingItem csiFaceDetection;

  @NonNull
  public final CustomSettingItem csiHumanDetection;

  @NonNull
  public final CustomSettingItem csiMotionDetection;

  @NonNull
  public final CustomSettingItem csiParcelDetection;

  @NonNull
  public final CustomSettingItem csiSoundDetection;

  @NonNull
  public final LinearLayout llEventLayout;

  @NonNull
  public final LinearLayout llEventNotification;

  @NonNull
  public final LinearLayout llVideoMode;

  @NonNull
  public final RelativeLayout rlAllTheVideo;

  @NonNull
  public final RelativeLayout rlNeverVideo;

  @NonNull
  public final RelativeLayout rlOnlyDetectEventOccurrence;

  @NonNull
  public final TextView tvOnlyDetectSubName;

  @NonNull
  public final UISwitchButton usbNotificationSwitch;

  @NonNull
  public final View viewFaceDetection;

  @NonNull
  public final View viewHumanDetection;

  @NonNull
  public final View viewParcelDetection;

  /**
   * Holds the current video mode. Null is allowed and getVideoMode returns it unchanged, while the
   * implementation treats null as 0 when it decides visibility.
   */
  @Bindable
  protected Integer mVideoMode;

  /**
   * Each view arrives already resolved from the inflated layout. The parameter order must match
   * the order in which the implementation casts its bindings array, or fields would point at the
   * wrong widgets. _localFieldCount is the number of observable fields the binding tracks.
   */
  protected FragmentVideoAndNotificationNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem CSITimeInterval,
      CustomSettingItem csiFaceDetection, CustomSettingItem csiHumanDetection,
      CustomSettingItem csiMotionDetection, CustomSettingItem csiParcelDetection,
      CustomSettingItem csiSoundDetection, LinearLayout llEventLayout,
      LinearLayout llEventNotification, LinearLayout llVideoMode, RelativeLayout rlAllTheVideo,
      RelativeLayout rlNeverVideo, RelativeLayout rlOnlyDetectEventOccurrence,
      TextView tvOnlyDetectSubName, UISwitchButton usbNotificationSwitch, View viewFaceDetection,
      View viewHumanDetection, View viewParcelDetection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSITimeInterval = CSITimeInterval;
    this.csiFaceDetection = csiFaceDetection;
    this.csiHumanDetection = csiHumanDetection;
    this.csiMotionDetection = csiMotionDetection;
    this.csiParcelDetection = csiParcelDetection;
    this.csiSoundDetection = csiSoundDetection;
    this.llEventLayout = llEventLayout;
    this.llEventNotification = llEventNotification;
    this.llVideoMode = llVideoMode;
    this.rlAllTheVideo = rlAllTheVideo;
    this.rlNeverVideo = rlNeverVideo;
    this.rlOnlyDetectEventOccurrence = rlOnlyDetectEventOccurrence;
    this.tvOnlyDetectSubName = tvOnlyDetectSubName;
    this.usbNotificationSwitch = usbNotificationSwitch;
    this.viewFaceDetection = viewFaceDetection;
    this.viewHumanDetection = viewHumanDetection;
    this.viewParcelDetection = viewParcelDetection;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; writing the field
   * directly would not refresh the views.
   */
  public abstract void setVideoMode(@Nullable Integer videoMode);

  @Nullable
  public Integer getVideoMode() {
    return mVideoMode;
  }

  @NonNull
  public static FragmentVideoAndNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoAndNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree and its binding together, so the returned object is the
    // implementation bound to the new views.
    return ViewDataBinding.<FragmentVideoAndNotificationNewBinding>inflateInternal(inflater, R.layout.fragment_video_and_notification_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoAndNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoAndNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentVideoAndNotificationNewBinding>inflateInternal(inflater, R.layout.fragment_video_and_notification_new, null, false, component);
  }

  public static FragmentVideoAndNotificationNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoAndNotificationNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout; the cast holds
    // because the layout id selects this binding class.
    return (FragmentVideoAndNotificationNewBinding)bind(component, view, R.layout.fragment_video_and_notification_new);
  }
}
