/*
 * Gives typed access to the activity_keypad_finger_entry layout. The static inflate and bind
 * methods turn a LayoutInflater or an existing view into an instance of this abstract type, and
 * every path ends in a ViewDataBinding call that names this one layout resource. Overloads without
 * a component argument fill in DataBindingUtil's default component, so callers normally need only
 * inflate(inflater), inflate(inflater, root, attachToRoot) or bind(view). No view fields are
 * declared, so callers reach the layout only through the root that ViewDataBinding holds.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class ActivityKeypadFingerEntryBinding extends ViewDataBinding {
  /**
   * The field count goes straight to ViewDataBinding, which sizes its observed-field slots from
   * it; the concrete subclass passes 0 because nothing here is observed.
   */
  protected ActivityKeypadFingerEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityKeypadFingerEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so a component set globally through DataBindingUtil also
    // reaches bindings built this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeypadFingerEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityKeypadFingerEntryBinding>inflateInternal(inflater, R.layout.activity_keypad_finger_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeypadFingerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeypadFingerEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until the caller
    // adds it to one.
    return ViewDataBinding.<ActivityKeypadFingerEntryBinding>inflateInternal(inflater, R.layout.activity_keypad_finger_entry, null, false, component);
  }

  public static ActivityKeypadFingerEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeypadFingerEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this does not create views; it wraps a view already inflated from this
    // layout, and the cast narrows the general ViewDataBinding result.
    return (ActivityKeypadFingerEntryBinding)bind(component, view, R.layout.activity_keypad_finger_entry);
  }
}
