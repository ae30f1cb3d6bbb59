/*
 * Declares the binding type for layout_common_video_render_loading and its static factories:
 * inflate builds a new view tree from the layout, and bind wraps a view already inflated from it.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, which calls ViewDataBinding's own inflateInternal or bind with the layout id.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.event.R;

public abstract class LayoutCommonVideoRenderLoadingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementing
   * subclass passes 0.
   */
  protected LayoutCommonVideoRenderLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCommonVideoRenderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonVideoRenderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonVideoRenderLoadingBinding>inflateInternal(inflater, R.layout.layout_common_video_render_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonVideoRenderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonVideoRenderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so whoever adds the view to a parent must set them.
    return ViewDataBinding.<LayoutCommonVideoRenderLoadingBinding>inflateInternal(inflater, R.layout.layout_common_video_render_loading, null, false, component);
  }

  @NonNull
  public static LayoutCommonVideoRenderLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonVideoRenderLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view tree inflated from this layout; the result is cast to
    // this type.
    return (LayoutCommonVideoRenderLoadingBinding)bind(component, view, R.layout.layout_common_video_render_loading);
  }
}
