/*
 * Typed handle to the fragment_event_notification_ring layout, holding its ring RecyclerView and
 * title view as final fields. The inflate and bind factories all route to ViewDataBinding with
 * this layout id. The overloads without a component argument add DataBindingUtil's default
 * component and call the deprecated variants, so every path reaches the same layout id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentEventNotificationRingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRingList;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * View arguments come from a subclass that has already mapped the tree; they are stored
   * unchanged and never reassigned.
   */
  protected FragmentEventNotificationRingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRingList, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRingList = rvRingList;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentEventNotificationRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventNotificationRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root view to a container.
    return ViewDataBinding.<FragmentEventNotificationRingBinding>inflateInternal(inflater, R.layout.fragment_event_notification_ring, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEventNotificationRingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventNotificationRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null here; with attachToRoot true the new views go under root, and the binding
    // still covers only this layout's views.
    return ViewDataBinding.<FragmentEventNotificationRingBinding>inflateInternal(inflater, R.layout.fragment_event_notification_ring, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEventNotificationRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventNotificationRingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for an existing view; the cast is valid only for views inflated from
    // fragment_event_notification_ring.
    return (FragmentEventNotificationRingBinding)bind(bindingComponent, view, R.layout.fragment_event_notification_ring);
  }
}
