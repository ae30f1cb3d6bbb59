/*
 * Gives typed access to the next button, the two CheckBox controls and the two ImageView controls
 * with ids in fragment_calibrate_step10, and creates bindings for that layout. The inflate
 * overloads pass R.layout.fragment_calibrate_step10 to ViewDataBinding.inflateInternal, and the
 * bind overloads pass it to the base bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The subclass finds the five views, and the protected
 * constructor stores them unchanged.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_calibrate_step10. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateStep10Binding extends ViewDataBinding {
  @NonNull
  public final Button btnDoorTypeNext;
  @NonNull
  public final CheckBox cbDoorTypeLeft;
  @NonNull
  public final CheckBox cbDoorTypeRight;
  @NonNull
  public final ImageView ivDoorTypeLeft;
  @NonNull
  public final ImageView ivDoorTypeRight;

  /**
   * Parameters follow the alphabetical order of field name: the button, the two CheckBox controls
   * and then the two ImageView controls. In the bindings array the button sits last, in slot 5, so
   * this order differs from the slot order.
   */
  protected FragmentCalibrateStep10Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDoorTypeNext,
      CheckBox cbDoorTypeLeft,
      CheckBox cbDoorTypeRight,
      ImageView ivDoorTypeLeft,
      ImageView ivDoorTypeRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoorTypeNext = btnDoorTypeNext;
    this.cbDoorTypeLeft = cbDoorTypeLeft;
    this.cbDoorTypeRight = cbDoorTypeRight;
    this.ivDoorTypeLeft = ivDoorTypeLeft;
    this.ivDoorTypeRight = ivDoorTypeRight;
  }

  @NonNull
  public static FragmentCalibrateStep10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the view to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateStep10Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step10, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateStep10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: null root and false.
    return ViewDataBinding.<FragmentCalibrateStep10Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step10, null, false, component);
  }

  public static FragmentCalibrateStep10Binding bind(@NonNull View view) {
    // Wraps a tree that is already inflated. The view must be that tree's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateStep10Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_step10.
    return (FragmentCalibrateStep10Binding)bind(component, view, R.layout.fragment_calibrate_step10);
  }
}
