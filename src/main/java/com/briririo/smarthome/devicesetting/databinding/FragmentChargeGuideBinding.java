/*
 * Binds the charge-guide layout, R.layout.fragment_charge_guide, to an object that holds its next
 * button, guide image, title view and help-link text view. Every inflate and bind overload ends in
 * ViewDataBinding with that layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are set once in the
 * constructor, which a subclass calls with views it has already found in the inflated tree.
 */
package com.briririo.smarthome.devicesetting.databinding;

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
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentChargeGuideBinding extends ViewDataBinding {
  @Nullable
  public final Button btGuideNext;

  @Nullable
  public final ImageView ivGuideImage;

  @Nullable
  public final TitleTextView titleTextView;

  @Nullable
  public final TextView tvHelpLink;

  /**
   * Hands the component, root and tracked-field count to ViewDataBinding before storing the views;
   * the subclass decides which found view goes into each parameter.
   */
  protected FragmentChargeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGuideNext, ImageView ivGuideImage, TitleTextView titleTextView,
      TextView tvHelpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGuideNext = btGuideNext;
    this.ivGuideImage = ivGuideImage;
    this.titleTextView = titleTextView;
    this.tvHelpLink = tvHelpLink;
  }

  /**
   * Inflates with the default component. With attachToRoot true the new tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentChargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChargeGuideBinding)ViewDataBinding.<FragmentChargeGuideBinding>inflateInternal(inflater, R.layout.fragment_charge_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root stays detached and the
   * caller must add it to a container.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentChargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentChargeGuideBinding)ViewDataBinding.<FragmentChargeGuideBinding>inflateInternal(inflater, R.layout.fragment_charge_guide, null, false, component);
  }

  @NonNull
  public static FragmentChargeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; unlike the
   * one-argument form, the result is declared nullable.
   */
  @Deprecated
  @Nullable
  public static FragmentChargeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChargeGuideBinding)bind(component, view, R.layout.fragment_charge_guide);
  }
}
