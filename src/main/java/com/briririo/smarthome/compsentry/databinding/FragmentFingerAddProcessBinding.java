/*
 * Binding type for fragment_finger_add_process, exposing its fingerprint image and the two
 * step-two tip texts as final fields that the subclass constructor fills once. All static inflate
 * and bind methods lead to ViewDataBinding with this layout id, which returns the concrete
 * binding. The deprecated overloads only add an explicit component.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.R;

public abstract class FragmentFingerAddProcessBinding extends ViewDataBinding {
  /**
   * Non-null because the concrete binding fills this field from the view with id
   * ivFingerprintProcess.
   */
  @NonNull
  public final ImageView ivFingerprintProcess;

  @NonNull
  public final TextView tvAddFPStepTwoMoveTips;

  @NonNull
  public final TextView tvAddFPStepTwoPlaceTips;

  /**
   * The parameter order is image, move tips, place tips. The concrete binding passes its mapped
   * views in exactly this order, so any reordering here must be matched there.
   */
  protected FragmentFingerAddProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFingerprintProcess,
      TextView tvAddFPStepTwoMoveTips,
      TextView tvAddFPStepTwoPlaceTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFingerprintProcess = ivFingerprintProcess;
    this.tvAddFPStepTwoMoveTips = tvAddFPStepTwoMoveTips;
    this.tvAddFPStepTwoPlaceTips = tvAddFPStepTwoPlaceTips;
  }

  @NonNull
  public static FragmentFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // returned view.
    return ViewDataBinding.<FragmentFingerAddProcessBinding>inflateInternal(inflater, R.layout.fragment_finger_add_process, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFingerAddProcessBinding>inflateInternal(inflater, R.layout.fragment_finger_add_process, null, false, component);
  }

  public static FragmentFingerAddProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerAddProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_finger_add_process, and casts the result to this type.
    return (FragmentFingerAddProcessBinding)bind(component, view, R.layout.fragment_finger_add_process);
  }
}
