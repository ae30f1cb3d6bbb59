/*
 * Declares the binding type for the activity_finger_entry layout, whose inflate and bind entry
 * points resolve the concrete binding through ViewDataBinding using this layout id. It has no
 * public view fields, so callers reach the layout only through getRoot(). The deprecated overloads
 * differ only in taking an explicit component.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.R;

public abstract class ActivityFingerEntryBinding extends ViewDataBinding {
  protected ActivityFingerEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFingerEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent and leaves the inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityFingerEntryBinding>inflateInternal(inflater, R.layout.activity_finger_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the layout_ attributes on the root element have nothing to resolve
    // against.
    return ViewDataBinding.<ActivityFingerEntryBinding>inflateInternal(inflater, R.layout.activity_finger_entry, null, false, component);
  }

  public static ActivityFingerEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_finger_entry, since that layout id is
    // passed for the lookup.
    return (ActivityFingerEntryBinding)bind(component, view, R.layout.activity_finger_entry);
  }
}
