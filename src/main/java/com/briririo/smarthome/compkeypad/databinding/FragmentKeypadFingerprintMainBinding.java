/*
 * Holds the four views with ids in the fragment_keypad_fingerprint_main layout: a
 * ConstraintLayout, a SwipeRefreshLayout, and two LinearLayouts whose ids suggest an empty-data
 * state and an add container. Callers obtain an instance from an inflate overload, which inflates
 * and binds, or from bind, which wraps an existing view inflated from this layout. The concrete
 * class is FragmentKeypadFingerprintMainBindingImpl. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadFingerprintMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSetFingerUse;

  @NonNull
  public final SwipeRefreshLayout keypadFingerRefreshContainer;

  @NonNull
  public final LinearLayout llDataEmpty;

  @NonNull
  public final LinearLayout llEmptyAddContainer;

  /**
   * The views arrive already located by the subclass. The fields are final, so they stay tied to
   * this inflated tree.
   */
  protected FragmentKeypadFingerprintMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSetFingerUse,
      SwipeRefreshLayout keypadFingerRefreshContainer,
      LinearLayout llDataEmpty,
      LinearLayout llEmptyAddContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSetFingerUse = clSetFingerUse;
    this.keypadFingerRefreshContainer = keypadFingerRefreshContainer;
    this.llDataEmpty = llDataEmpty;
    this.llEmptyAddContainer = llEmptyAddContainer;
  }

  @NonNull
  public static FragmentKeypadFingerprintMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerprintMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root contributes only layout parameters and the caller attaches
    // the view.
    return ViewDataBinding.<FragmentKeypadFingerprintMainBinding>inflateInternal(inflater, R.layout.fragment_keypad_fingerprint_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadFingerprintMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerprintMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root without container layout parameters.
    return ViewDataBinding.<FragmentKeypadFingerprintMainBinding>inflateInternal(inflater, R.layout.fragment_keypad_fingerprint_main, null, false, component);
  }

  public static FragmentKeypadFingerprintMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadFingerprintMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to create for view.
    return (FragmentKeypadFingerprintMainBinding)bind(component, view, R.layout.fragment_keypad_fingerprint_main);
  }
}
