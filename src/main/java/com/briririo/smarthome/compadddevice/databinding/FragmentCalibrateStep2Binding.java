/*
 * Holds typed references to the two views with ids in fragment_calibrate_step2, the btnCloseDoor
 * Button and the ivCloseDoor ImageView, and offers static ways to get such a binding. The inflate
 * overloads build a new tree from that fixed layout through ViewDataBinding.inflateInternal; the
 * bind overloads wrap a tree that is already inflated. The overloads without a component argument
 * pass DataBindingUtil's default component and forward. Only the protected constructor sets the
 * final fields, so a subclass must find both views before calling it.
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
 * Binding for fragment_calibrate_step2. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateStep2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseDoor;
  @NonNull
  public final ImageView ivCloseDoor;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field tracking; this
   * layout's subclass passes 0.
   */
  protected FragmentCalibrateStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseDoor,
      ImageView ivCloseDoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDoor = btnCloseDoor;
    this.ivCloseDoor = ivCloseDoor;
  }

  @NonNull
  public static FragmentCalibrateStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateStep2Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCalibrateStep2Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step2, null, false, component);
  }

  public static FragmentCalibrateStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_step2.
    return (FragmentCalibrateStep2Binding)bind(component, view, R.layout.fragment_calibrate_step2);
  }
}
