package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for activity_ai_service_live_view. It exposes two containers and a TitleTextView. Unlike
 * the other AI screens, the title comes from the layout itself rather than from an included
 * toolbar.
 */
public abstract class ActivityAiServiceLiveViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragmentContainer;

  @NonNull
  public final LinearLayout llAiContainer;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The view arguments follow the order the generated implementation passes them. Swapping the two
   * LinearLayout parameters would compile but bind the wrong views.
   */
  protected ActivityAiServiceLiveViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout flFragmentContainer, LinearLayout llAiContainer,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.llAiContainer = llAiContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityAiServiceLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_service_live_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiServiceLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed to activity_ai_service_live_view. Root and attachToRoot follow the usual inflater
    // rules.
    return ViewDataBinding.<ActivityAiServiceLiveViewBinding>inflateInternal(inflater, R.layout.activity_ai_service_live_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiServiceLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ai_service_live_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAiServiceLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not applied. The caller attaches the view.
    return ViewDataBinding.<ActivityAiServiceLiveViewBinding>inflateInternal(inflater, R.layout.activity_ai_service_live_view, null, false, component);
  }

  public static ActivityAiServiceLiveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAiServiceLiveViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from activity_ai_service_live_view. Any other view fails the
    // lookup or the cast.
    return (ActivityAiServiceLiveViewBinding)bind(component, view, R.layout.activity_ai_service_live_view);
  }
}
