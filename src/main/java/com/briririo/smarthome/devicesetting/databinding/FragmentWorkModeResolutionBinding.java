/*
 * Exposes the next button, RecyclerView and title of the resolution layout, and creates a binding
 * for it through static factories. The factories either inflate
 * R.layout.fragment_work_mode_resolution or bind a view already inflated from it. Each overload
 * that lacks a component argument uses DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated variant that accepts one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentWorkModeResolutionBinding extends ViewDataBinding {
  public final Button btnResolutionNext;

  public final RecyclerView resolutionRecycler;

  public final TitleTextView titleTextView;

  /**
   * Keeps the views handed over by the subclass as given, while _localFieldCount goes to
   * ViewDataBinding for observable-field tracking.
   */
  protected FragmentWorkModeResolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnResolutionNext, RecyclerView resolutionRecycler,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResolutionNext = btnResolutionNext;
    this.resolutionRecycler = resolutionRecycler;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, in which case attachToRoot has no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModeResolutionBinding>inflateInternal(inflater, R.layout.fragment_work_mode_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to add the hierarchy to a container.
    return ViewDataBinding.<FragmentWorkModeResolutionBinding>inflateInternal(inflater, R.layout.fragment_work_mode_resolution, null, false, component);
  }

  public static FragmentWorkModeResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkModeResolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found through this layout's id and then cast, so view has to be the root
    // inflated from the resolution layout.
    return (FragmentWorkModeResolutionBinding)bind(component, view, R.layout.fragment_work_mode_resolution);
  }
}
