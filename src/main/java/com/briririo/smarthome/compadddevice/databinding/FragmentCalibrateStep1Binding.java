/*
 * Holds typed references to the two views with ids in fragment_calibrate_step1, the guide close
 * Button and a BannerViewPager, and offers static ways to get such a binding. The inflate
 * overloads build a new view tree from that fixed layout through ViewDataBinding.inflateInternal,
 * while the bind overloads wrap a tree that already exists. The shorter overloads only add
 * DataBindingUtil's default component and forward to the longer ones. The protected constructor is
 * the one place the final view fields are set, so a subclass must look the views up first and pass
 * them in.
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
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for fragment_calibrate_step1. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCalibrateGuideClose;
  @NonNull
  public final BannerViewPager calibrateBannerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its tracking of observed fields;
   * the subclass for this layout passes 0.
   */
  protected FragmentCalibrateStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCalibrateGuideClose,
      BannerViewPager calibrateBannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrateGuideClose = btnCalibrateGuideClose;
    this.calibrateBannerView = calibrateBannerView;
  }

  @NonNull
  public static FragmentCalibrateStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateStep1Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<FragmentCalibrateStep1Binding>inflateInternal(inflater, R.layout.fragment_calibrate_step1, null, false, component);
  }

  public static FragmentCalibrateStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_step1.
    return (FragmentCalibrateStep1Binding)bind(component, view, R.layout.fragment_calibrate_step1);
  }
}
