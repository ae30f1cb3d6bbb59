/*
 * Holds typed references to the two views with ids in fragment_calibrate_step6, the btnCloseDoor
 * Button and the ivCloseDoor ImageView, and offers static ways to get such a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that fixed layout resource, and
 * every bind overload wraps a tree already inflated. The overloads without a component argument
 * supply DataBindingUtil's default and forward. The final fields are written only by the protected
 * constructor, so a subclass must find both views first.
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
 * Binding for fragment_calibrate_step6. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateStep6Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseDoor;
  @NonNull
  public final ImageView ivCloseDoor;

  /**
   * _localFieldCount is handed to ViewDataBinding to size observed-field tracking; this layout's
   * subclass passes 0.
   */
  protected FragmentCalibrateStep6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseDoor,
      ImageView ivCloseDoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDoor = btnCloseDoor;
    this.ivCloseDoor = ivCloseDoor;
  }

  @NonNull
  public static FragmentCalibrateStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false makes root only a source of layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateStep6Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step6, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root stays detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCalibrateStep6Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step6, null, false, component);
  }

  public static FragmentCalibrateStep6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateStep6Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_step6.
    return (FragmentCalibrateStep6Binding)bind(component, view, R.layout.fragment_calibrate_step6);
  }
}
