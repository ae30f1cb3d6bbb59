/*
 * Holds a typed reference to the single view with an id in fragment_calibrate_step9, the
 * btnLockCalibrateStep1Next Button, and offers static ways to get such a binding. The inflate
 * overloads create a new tree from that fixed layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a tree that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component and forward to the longer forms. The protected constructor
 * is the only place the final button field is set, so a subclass must find the button before
 * calling it.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_calibrate_step9. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateStep9Binding extends ViewDataBinding {
  @NonNull
  public final Button btnLockCalibrateStep1Next;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the tracking of
   * observed fields.
   */
  protected FragmentCalibrateStep9Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLockCalibrateStep1Next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLockCalibrateStep1Next = btnLockCalibrateStep1Next;
  }

  @NonNull
  public static FragmentCalibrateStep9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateStep9Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step9, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateStep9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that has no parent layout parameters until
    // the caller adds it.
    return ViewDataBinding.<FragmentCalibrateStep9Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step9, null, false, component);
  }

  public static FragmentCalibrateStep9Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateStep9Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_step9.
    return (FragmentCalibrateStep9Binding)bind(component, view, R.layout.fragment_calibrate_step9);
  }
}
