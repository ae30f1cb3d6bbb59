/*
 * Exposes the two text views of the fragment_keypad_ota_confirm layout as typed fields and offers
 * the ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads wrap a view that was already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * FragmentKeypadOtaConfirmBindingImpl fills the fields through the protected constructor.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadOtaConfirmBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so each field refers to the same view for the life of
   * this binding.
   */
  @NonNull
  public final TextView tvKeypadOtaCode;

  @NonNull
  public final TextView tvKeypadOtaCodeCancel;

  protected FragmentKeypadOtaConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKeypadOtaCode,
      TextView tvKeypadOtaCodeCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKeypadOtaCode = tvKeypadOtaCode;
    this.tvKeypadOtaCodeCancel = tvKeypadOtaCodeCancel;
  }

  @NonNull
  public static FragmentKeypadOtaConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root at once; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadOtaConfirmBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadOtaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadOtaConfirmBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_confirm, null, false, component);
  }

  public static FragmentKeypadOtaConfirmBinding bind(@NonNull View view) {
    // The base bind result is cast to this type, so view is expected to be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadOtaConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKeypadOtaConfirmBinding)bind(component, view, R.layout.fragment_keypad_ota_confirm);
  }
}
