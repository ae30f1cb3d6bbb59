/*
 * Base binding type for fragment_aegis_fingerprint_bind. It has no view fields of its own, so
 * callers reach the layout's views only through getRoot. Its static overloads inflate the layout
 * or bind an existing view, and the shorter ones forward DataBindingUtil's default component to
 * the deprecated variants.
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

public abstract class FragmentAegisFingerprintBindBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, and FragmentAegisFingerprintBindBindingImpl
   * passes 0 because it tracks no observable fields.
   */
  protected FragmentAegisFingerprintBindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAegisFingerprintBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload so that every inflate path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisFingerprintBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAegisFingerprintBindBinding>inflateInternal(inflater, R.layout.fragment_aegis_fingerprint_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisFingerprintBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisFingerprintBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root without a parent, which the caller must
    // add to a hierarchy itself.
    return ViewDataBinding.<FragmentAegisFingerprintBindBinding>inflateInternal(inflater, R.layout.fragment_aegis_fingerprint_bind, null, false, component);
  }

  public static FragmentAegisFingerprintBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisFingerprintBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout. The layout id selects the binding, and
    // the result is cast to this type.
    return (FragmentAegisFingerprintBindBinding)bind(component, view, R.layout.fragment_aegis_fingerprint_bind);
  }
}
