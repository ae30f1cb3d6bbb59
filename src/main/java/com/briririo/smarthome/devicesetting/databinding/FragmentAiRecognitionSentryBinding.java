/*
 * Gives typed access to the detection setting rows, their separator views and the event container
 * of the fragment_ai_recognition_sentry layout, and holds one nullable video mode value. The
 * subclass supplies the views through the constructor and implements setVideoMode. The getter here
 * returns whatever that setter last stored, or null before any call. Every static inflate and bind
 * overload resolves to the same layout id, and the forms without a component fill in
 * DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentAiRecognitionSentryBinding extends ViewDataBinding {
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
  public final View viewFaceDetection;

  @NonNull
  public final View viewHumanDetection;

  @NonNull
  public final View viewParcelDetection;

  @Nullable
  @Bindable
  protected Integer mVideoMode;

  /**
   * Arguments arrive in the same order as the fields are declared, face detection first. Swapping
   * two CustomSettingItem arguments still compiles but points the fields at the wrong rows.
   */
  protected FragmentAiRecognitionSentryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem csiFaceDetection,
      CustomSettingItem csiHumanDetection, CustomSettingItem csiMotionDetection,
      CustomSettingItem csiParcelDetection, CustomSettingItem csiSoundDetection,
      LinearLayout llEventLayout, View viewFaceDetection, View viewHumanDetection,
      View viewParcelDetection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csiFaceDetection = csiFaceDetection;
    this.csiHumanDetection = csiHumanDetection;
    this.csiMotionDetection = csiMotionDetection;
    this.csiParcelDetection = csiParcelDetection;
    this.csiSoundDetection = csiSoundDetection;
    this.llEventLayout = llEventLayout;
    this.viewFaceDetection = viewFaceDetection;
    this.viewHumanDetection = viewHumanDetection;
    this.viewParcelDetection = viewParcelDetection;
  }

  public abstract void setVideoMode(@Nullable Integer videoMode);

  @Nullable
  public Integer getVideoMode() {
    // Null until setVideoMode, or setVariable with the videoMode id, has stored a value.
    return mVideoMode;
  }

  @NonNull
  public static FragmentAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the sentry layout id, and attachToRoot decides whether the
    // new tree is added to root.
    return ViewDataBinding.<FragmentAiRecognitionSentryBinding>inflateInternal(inflater, R.layout.fragment_ai_recognition_sentry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created without layout parameters from a container.
    return ViewDataBinding.<FragmentAiRecognitionSentryBinding>inflateInternal(inflater, R.layout.fragment_ai_recognition_sentry, null, false, component);
  }

  public static FragmentAiRecognitionSentryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiRecognitionSentryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from the sentry layout, and the cast assumes the framework
    // returns this layout's binding.
    return (FragmentAiRecognitionSentryBinding)bind(component, view, R.layout.fragment_ai_recognition_sentry);
  }
}
