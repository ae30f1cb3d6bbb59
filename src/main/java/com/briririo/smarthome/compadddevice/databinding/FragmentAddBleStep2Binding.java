/*
 * Exposes seven views with ids from fragment_add_ble_step2 as final fields: a retry view, an error
 * container with its tips, code and retry text views, a picture and a help text. Static factories
 * return the layout's binding subclass, either by inflating R.layout.fragment_add_ble_step2
 * through ViewDataBinding.inflateInternal or by wrapping a root that already exists through
 * ViewDataBinding.bind. The subclass's constructor assigns the fields. Factories without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_ble_step2. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBleStep2Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods unless they cast. This also lets the
   * layout use any view class for this id.
   */
  @NonNull
  public final View cvRetry;
  @NonNull
  public final LinearLayout flAddBleSearchError;
  @NonNull
  public final ImageView ivAddBleInitPic;
  @NonNull
  public final TextView tvAddBleRetry;
  @NonNull
  public final TextView tvAddBleSearchErrorCode;
  @NonNull
  public final TextView tvAddBleSearchErrorTips;
  @NonNull
  public final TextView tvHelp;

  /**
   * Four TextView parameters sit next to each other. The subclass's super call must keep them in
   * this order, or texts end up in the wrong fields without any compile error.
   */
  protected FragmentAddBleStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View cvRetry,
      LinearLayout flAddBleSearchError,
      ImageView ivAddBleInitPic,
      TextView tvAddBleRetry,
      TextView tvAddBleSearchErrorCode,
      TextView tvAddBleSearchErrorTips,
      TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRetry = cvRetry;
    this.flAddBleSearchError = flAddBleSearchError;
    this.ivAddBleInitPic = ivAddBleInitPic;
    this.tvAddBleRetry = tvAddBleRetry;
    this.tvAddBleSearchErrorCode = tvAddBleSearchErrorCode;
    this.tvAddBleSearchErrorTips = tvAddBleSearchErrorTips;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static FragmentAddBleStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. In both cases the binding is
    // returned.
    return ViewDataBinding.<FragmentAddBleStep2Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBleStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller adds the returned root to a container.
    return ViewDataBinding.<FragmentAddBleStep2Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step2, null, false, component);
  }

  public static FragmentAddBleStep2Binding bind(@NonNull View view) {
    // Delegates to the @Deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBleStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_ble_step2.
    return (FragmentAddBleStep2Binding)bind(component, view, R.layout.fragment_add_ble_step2);
  }
}
