/*
 * Holds typed references to the two views with ids in fragment_calibrate_step4, the
 * btnOpenAegisNext Button and the ivOpenAegis ImageView, and offers static ways to get such a
 * binding. The inflate overloads create a fresh tree from that fixed layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that was inflated earlier.
 * Forms without a component argument add DataBindingUtil's default and forward. The final fields
 * are set only in the protected constructor, so a subclass must find both views first.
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
 * Binding for fragment_calibrate_step4. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateStep4Binding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenAegisNext;
  @NonNull
  public final ImageView ivOpenAegis;

  /**
   * _localFieldCount is passed on to ViewDataBinding to size observed-field tracking; this
   * layout's subclass passes 0.
   */
  protected FragmentCalibrateStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpenAegisNext,
      ImageView ivOpenAegis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenAegisNext = btnOpenAegisNext;
    this.ivOpenAegis = ivOpenAegis;
  }

  @NonNull
  public static FragmentCalibrateStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateStep4Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that has no parent layout parameters.
    return ViewDataBinding.<FragmentCalibrateStep4Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step4, null, false, component);
  }

  public static FragmentCalibrateStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_step4.
    return (FragmentCalibrateStep4Binding)bind(component, view, R.layout.fragment_calibrate_step4);
  }
}
