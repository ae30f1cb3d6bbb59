/*
 * Gives callers typed access to the fragment_calibrate_successful layout through static inflate
 * and bind factories. The plain overloads fill in DataBindingUtil's default component and forward
 * to deprecated overloads that take the component explicitly. Those overloads either inflate
 * R.layout.fragment_calibrate_successful through inflateInternal or find the binding of a root
 * that is already inflated. btnCalibrateSuccess is set once in the protected constructor and is
 * never reassigned.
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
 * Binding for fragment_calibrate_successful. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentCalibrateSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCalibrateSuccess;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the set of observable fields
   * the subclass may track.
   */
  protected FragmentCalibrateSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCalibrateSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrateSuccess = btnCalibrateSuccess;
  }

  @NonNull
  public static FragmentCalibrateSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_calibrate_successful, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalibrateSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalibrateSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentCalibrateSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_calibrate_successful, null, false, component);
  }

  public static FragmentCalibrateSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalibrateSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_calibrate_successful.
    return (FragmentCalibrateSuccessfulBinding)bind(component, view, R.layout.fragment_calibrate_successful);
  }
}
