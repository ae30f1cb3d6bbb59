/*
 * Exposes the three RelativeLayout rows of the fragment_fingerprint_security layout together with
 * a bindable Integer, securityMode. The concrete subclass implements setSecurityMode and uses that
 * value to decide which of three indicator images is visible. Instances come only from the static
 * inflate and bind methods, which pass R.layout.fragment_fingerprint_security to the data-binding
 * library.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.R;

public abstract class FragmentFingerprintSecurityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAtHome;

  @NonNull
  public final RelativeLayout rlDisarm;

  @NonNull
  public final RelativeLayout rlNothing;

  /**
   * Null until setSecurityMode is called; the subclass reads null as 0, which hides every
   * indicator.
   */
  @Bindable
  protected Integer mSecurityMode;

  /**
   * The three rows are all RelativeLayouts, so the order rlAtHome, rlDisarm, rlNothing must match
   * the order the subclass passes them or the fields silently point at the wrong rows.
   */
  protected FragmentFingerprintSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAtHome,
      RelativeLayout rlDisarm,
      RelativeLayout rlNothing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAtHome = rlAtHome;
    this.rlDisarm = rlDisarm;
    this.rlNothing = rlNothing;
  }

  /**
   * Abstract so that the implementation can mark the value dirty and schedule a rebind; writing
   * the field directly would not refresh the views.
   */
  public abstract void setSecurityMode(@Nullable Integer securityMode);

  @Nullable
  public Integer getSecurityMode() {
    // Returns the last value passed to the setter as is, possibly null, without unboxing.
    return mSecurityMode;
  }

  @NonNull
  public static FragmentFingerprintSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This call and the root-less one below are the only places the layout resource is named.
    return ViewDataBinding.<FragmentFingerprintSecurityBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no attaching.
    return ViewDataBinding.<FragmentFingerprintSecurityBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_security, null, false, component);
  }

  public static FragmentFingerprintSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for a view from
    // fragment_fingerprint_security.
    return (FragmentFingerprintSecurityBinding)bind(component, view, R.layout.fragment_fingerprint_security);
  }
}
