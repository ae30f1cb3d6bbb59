/*
 * Binding type for the activity_fingerprint layout, offering inflate and bind factories that all
 * route to ViewDataBinding with this layout id. It declares no view fields, so the root view is
 * the only handle.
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

public abstract class ActivityFingerprintBinding extends ViewDataBinding {
  protected ActivityFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_fingerprint and returns the binding matched to
    // it, cast to this type.
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, null, false, component);
  }

  public static ActivityFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerprintBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an already inflated view, which must come from activity_fingerprint for the cast
    // to hold.
    return (ActivityFingerprintBinding)bind(component, view, R.layout.activity_fingerprint);
  }
}
