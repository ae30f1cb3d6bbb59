package com.briririo.smarthome.compliveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compliveview.R;

/**
 * Base binding for activity_common_liveview, exposing the container view that has an id.
 */
public abstract class ActivityCommonLiveviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCommonLiveViewContainer;

  protected ActivityCommonLiveviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCommonLiveViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCommonLiveViewContainer = rlCommonLiveViewContainer;
  }

  @NonNull
  public static ActivityCommonLiveviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for
   *             convenience.
   */
  @NonNull
  @Deprecated
  public static ActivityCommonLiveviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true the inflated view is
    // also added to root.
    return ViewDataBinding.<ActivityCommonLiveviewBinding>inflateInternal(inflater, R.layout.activity_common_liveview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonLiveviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater)} for convenience.
   */
  @NonNull
  @Deprecated
  public static ActivityCommonLiveviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCommonLiveviewBinding>inflateInternal(inflater, R.layout.activity_common_liveview, null, false, component);
  }

  @NonNull
  public static ActivityCommonLiveviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #bind(View)} for convenience.
   */
  @Deprecated
  public static ActivityCommonLiveviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The view's tag must match this layout, or the mapper throws.
    return (ActivityCommonLiveviewBinding)bind(component, view, R.layout.activity_common_liveview);
  }
}
