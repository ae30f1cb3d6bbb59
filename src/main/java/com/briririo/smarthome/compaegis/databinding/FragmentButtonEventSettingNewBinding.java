/*
 * Declares the typed view fields for fragment_button_event_setting_new: two LinearLayouts and a
 * RecyclerView. It also provides the static inflate and bind entry points for that layout.
 * Component-less overloads forward DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind by layout id. The RecyclerView is only exposed; nothing here
 * gives it an adapter or layout manager, so the caller must set those.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentButtonEventSettingNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llButtonSettingDelay;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView rvButtonActions;

  /**
   * Arguments arrive as delay row, default row and list, in that order. The subclass's slot
   * indexes do not follow this order.
   */
  protected FragmentButtonEventSettingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llButtonSettingDelay,
      LinearLayout llDefault,
      RecyclerView rvButtonActions) {
    // The local field count goes to the superclass, which sizes its observer tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.llButtonSettingDelay = llButtonSettingDelay;
    this.llDefault = llDefault;
    this.rvButtonActions = rvButtonActions;
  }

  @NonNull
  public static FragmentButtonEventSettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonEventSettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal creates.
    return ViewDataBinding.<FragmentButtonEventSettingNewBinding>inflateInternal(inflater, R.layout.fragment_button_event_setting_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentButtonEventSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonEventSettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root has no parent layout parameters.
    return ViewDataBinding.<FragmentButtonEventSettingNewBinding>inflateInternal(inflater, R.layout.fragment_button_event_setting_new, null, false, component);
  }

  public static FragmentButtonEventSettingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentButtonEventSettingNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of fragment_button_event_setting_new.
    return (FragmentButtonEventSettingNewBinding)bind(component, view, R.layout.fragment_button_event_setting_new);
  }
}
