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
 * Binding for activity_ai_recognition with a single container view. The deprecated overloads take
 * the component as Object.
 */
public abstract class ActivityAiRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragmentContainer;

  protected ActivityAiRecognitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityAiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_recognition, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates only activity_ai_recognition. Root and attach are passed to the inflater unchanged.
    return ViewDataBinding.<ActivityAiRecognitionBinding>inflateInternal(inflater, R.layout.activity_ai_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_recognition, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the root element are not applied, and the caller
    // attaches the view.
    return ViewDataBinding.<ActivityAiRecognitionBinding>inflateInternal(inflater, R.layout.activity_ai_recognition, null, false, component);
  }

  public static ActivityAiRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_ai_recognition.
    return (ActivityAiRecognitionBinding)bind(component, view, R.layout.activity_ai_recognition);
  }
}
