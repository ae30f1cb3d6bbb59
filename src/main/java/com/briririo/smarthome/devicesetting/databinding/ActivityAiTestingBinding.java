/*
 * Declares the typed handle for the AI testing screen layout, which exposes its root container as
 * flFragmentContainer. Static factories either inflate the layout or wrap a view that was already
 * inflated. The overloads that are not deprecated pass the default binding component, and every
 * path resolves through ViewDataBinding using the activity_ai_testing layout id.
 */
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

public abstract class ActivityAiTestingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragmentContainer;

  protected ActivityAiTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityAiTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when it is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiTestingBinding>inflateInternal(inflater, R.layout.activity_ai_testing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters of the XML root are not applied until a
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityAiTestingBinding>inflateInternal(inflater, R.layout.activity_ai_testing, null, false, component);
  }

  public static ActivityAiTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiTestingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_ai_testing. A view from another layout does
    // not give this type.
    return (ActivityAiTestingBinding)bind(component, view, R.layout.activity_ai_testing);
  }
}
