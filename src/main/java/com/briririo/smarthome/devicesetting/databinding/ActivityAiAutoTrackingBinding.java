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
 * Binding for activity_ai_auto_tracking. The layout's only named view is flFragmentContainer. The
 * deprecated overloads take the component as Object and pass it through.
 */
public abstract class ActivityAiAutoTrackingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragmentContainer;

  protected ActivityAiAutoTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. It may be null when no default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_auto_tracking, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id explicitly, so this works only with activity_ai_auto_tracking.
    return ViewDataBinding.<ActivityAiAutoTrackingBinding>inflateInternal(inflater, R.layout.activity_ai_auto_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_auto_tracking, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<ActivityAiAutoTrackingBinding>inflateInternal(inflater, R.layout.activity_ai_auto_tracking, null, false, component);
  }

  public static ActivityAiAutoTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiAutoTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ai_auto_tracking. Binding a view from
    // another layout will fail.
    return (ActivityAiAutoTrackingBinding)bind(component, view, R.layout.activity_ai_auto_tracking);
  }
}
