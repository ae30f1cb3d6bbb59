/*
 * Holds typed references to the two views with ids in fragment_calibrate_step5, the
 * btnOpenDoorNext Button and the ivOpenDoor ImageView, and offers static ways to get such a
 * binding. The inflate overloads build a new tree from the fixed layout via
 * ViewDataBinding.inflateInternal, while the bind overloads wrap an existing one. Overloads
 * lacking a component argument pass DataBindingUtil's default and forward. Only the protected
 * constructor assigns the final fields, so a subclass must look up both views before calling it.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_calibrate_step5. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateStep5Binding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenDoorNext;
  @NonNull
  public final ImageView ivOpenDoor;

  /**
   * _localFieldCount goes to ViewDataBinding for observed-field tracking; the subclass for this
   * layout passes 0.
   */
  protected FragmentCalibrateStep5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpenDoorNext,
      ImageView ivOpenDoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenDoorNext = btnOpenDoorNext;
    this.ivOpenDoor = ivOpenDoor;
  }

  @NonNull
  public static FragmentCalibrateStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // True attachToRoot adds the tree to root; false uses root only for layout parameters, and
    // root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateStep5Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root is returned detached, without parent layout parameters.
    return ViewDataBinding.<FragmentCalibrateStep5Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step5, null, false, component);
  }

  public static FragmentCalibrateStep5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateStep5Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_step5.
    return (FragmentCalibrateStep5Binding)bind(component, view, R.layout.fragment_calibrate_step5);
  }
}
