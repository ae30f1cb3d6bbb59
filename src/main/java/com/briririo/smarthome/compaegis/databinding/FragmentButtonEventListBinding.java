/*
 * Gives fragment_button_event_list a typed binding class that exposes no view fields, only the
 * root held by the superclass, plus static inflate and bind entry points. Overloads that lack a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads,
 * which inflate or bind by layout id. A concrete subclass is what the framework actually returns.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentButtonEventListBinding extends ViewDataBinding {
  /**
   * No views are passed in, because the layout declares no id'd views for this class to expose.
   */
  protected FragmentButtonEventListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentButtonEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding class inflateInternal builds.
    return ViewDataBinding.<FragmentButtonEventListBinding>inflateInternal(inflater, R.layout.fragment_button_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentButtonEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result carries no parent layout parameters.
    return ViewDataBinding.<FragmentButtonEventListBinding>inflateInternal(inflater, R.layout.fragment_button_event_list, null, false, component);
  }

  public static FragmentButtonEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentButtonEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_button_event_list, since that layout id
    // picks the binding type.
    return (FragmentButtonEventListBinding)bind(component, view, R.layout.fragment_button_event_list);
  }
}
