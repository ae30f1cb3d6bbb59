/*
 * Wraps the auto-tracking view layout and keeps a single typed reference, its title text view. The
 * inflate overloads build the layout from its id, and the bind overloads attach to an already
 * inflated root. Every path goes through a ViewDataBinding helper, and the subclass it returns
 * passes the title in through the protected constructor, so the field is set before any caller
 * uses it.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_ai_auto_tracking_view layout, the auto-tracking view screen, with its title.
 */
public abstract class FragmentAiAutoTrackingViewBinding extends ViewDataBinding {
  /**
   * Final and non-null; assigned once from the subclass's mapped view.
   */
  @NonNull
  public final TitleTextView titleTextView;

  protected FragmentAiAutoTrackingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleTextView titleTextView) {
    // The superclass runs first; the title is passed in, not looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentAiAutoTrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, leaving the parent and the attach choice to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiAutoTrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiAutoTrackingViewBinding>inflateInternal(inflater, R.layout.fragment_ai_auto_tracking_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiAutoTrackingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiAutoTrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller gets a detached root and has to add it to a
    // container.
    return ViewDataBinding.<FragmentAiAutoTrackingViewBinding>inflateInternal(inflater, R.layout.fragment_ai_auto_tracking_view, null, false, component);
  }

  public static FragmentAiAutoTrackingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiAutoTrackingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout's tree, since the binding found for it is cast to
    // this type.
    return (FragmentAiAutoTrackingViewBinding)bind(component, view, R.layout.fragment_ai_auto_tracking_view);
  }
}
