/*
 * Exposes the four views with ids in the fragment_keypad_ota_complete layout: a button, a result
 * ImageView, a title TextView and a result TextView. Callers get an instance from an inflate
 * overload, which inflates and binds in one step, or from bind, which wraps an already inflated
 * root of this layout. The concrete class is FragmentKeypadOtaCompleteBindingImpl. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads.
 */
package com.briririo.smarthome.compkeypad.databinding;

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

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadOtaCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKeypadOtaComplete;

  @NonNull
  public final ImageView ivKeypadUpgradeResult;

  @NonNull
  public final TextView tvKeypadOtaResultTitle;

  @NonNull
  public final TextView tvKeypadUpgradeResult;

  /**
   * The subclass passes in views it has already found. Each final field then stays on that view
   * for the binding's lifetime.
   */
  protected FragmentKeypadOtaCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKeypadOtaComplete,
      ImageView ivKeypadUpgradeResult,
      TextView tvKeypadOtaResultTitle,
      TextView tvKeypadUpgradeResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeypadOtaComplete = btnKeypadOtaComplete;
    this.ivKeypadUpgradeResult = ivKeypadUpgradeResult;
    this.tvKeypadOtaResultTitle = tvKeypadOtaResultTitle;
    this.tvKeypadUpgradeResult = tvKeypadUpgradeResult;
  }

  @NonNull
  public static FragmentKeypadOtaCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller adds the returned view to a parent, and root only
    // shapes its layout parameters.
    return ViewDataBinding.<FragmentKeypadOtaCompleteBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadOtaCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent means the root view starts without container layout parameters.
    return ViewDataBinding.<FragmentKeypadOtaCompleteBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_complete, null, false, component);
  }

  public static FragmentKeypadOtaCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadOtaCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so view must be inflated from
    // fragment_keypad_ota_complete.
    return (FragmentKeypadOtaCompleteBinding)bind(component, view, R.layout.fragment_keypad_ota_complete);
  }
}
