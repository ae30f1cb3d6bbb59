/*
 * Holds the four views with ids in fragment_add_ble_step1 (a next button, a power-up image, a
 * TitleTextView and a text view) and provides static ways to get a binding for that layout. The
 * inflate paths inflate R.layout.fragment_add_ble_step1 through ViewDataBinding.inflateInternal,
 * and the bind paths wrap a root that already exists through ViewDataBinding.bind. In both cases
 * the layout's binding subclass is returned with the fields set by its constructor. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_ble_step1. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBleStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBleStep1Next;
  @NonNull
  public final ImageView ivPowerUpIcon;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvHowToInit;

  /**
   * The subclass supplies the arguments in this order from its bindings array. Any change here has
   * to be mirrored in its super call.
   */
  protected FragmentAddBleStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBleStep1Next,
      ImageView ivPowerUpIcon,
      TitleTextView titleTextView,
      TextView tvHowToInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBleStep1Next = btnAddBleStep1Next;
    this.ivPowerUpIcon = ivPowerUpIcon;
    this.titleTextView = titleTextView;
    this.tvHowToInit = tvHowToInit;
  }

  @NonNull
  public static FragmentAddBleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to and the view comes
    // back detached.
    return ViewDataBinding.<FragmentAddBleStep1Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBleStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, like the three-argument form with a null root and attachToRoot
    // false.
    return ViewDataBinding.<FragmentAddBleStep1Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step1, null, false, component);
  }

  public static FragmentAddBleStep1Binding bind(@NonNull View view) {
    // Delegates to the @Deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBleStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_ble_step1.
    return (FragmentAddBleStep1Binding)bind(component, view, R.layout.fragment_add_ble_step1);
  }
}
