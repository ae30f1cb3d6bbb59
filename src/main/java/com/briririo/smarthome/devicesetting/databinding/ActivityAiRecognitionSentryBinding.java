package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for activity_ai_recognition_sentry. It exposes only flFragmentContainer. The
 * Object-typed component overloads are deprecated.
 */
public abstract class ActivityAiRecognitionSentryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragmentContainer;

  protected ActivityAiRecognitionSentryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_recognition_sentry, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hard-wired to the sentry layout id, so any other layout will not fit this type.
    return ViewDataBinding.<ActivityAiRecognitionSentryBinding>inflateInternal(inflater, R.layout.activity_ai_recognition_sentry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_recognition_sentry, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiRecognitionSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller is responsible for adding the view.
    return ViewDataBinding.<ActivityAiRecognitionSentryBinding>inflateInternal(inflater, R.layout.activity_ai_recognition_sentry, null, false, component);
  }

  public static ActivityAiRecognitionSentryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiRecognitionSentryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_ai_recognition_sentry, or the lookup or cast
    // fails.
    return (ActivityAiRecognitionSentryBinding)bind(component, view, R.layout.activity_ai_recognition_sentry);
  }
}
