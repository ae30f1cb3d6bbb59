/*
 * Exposes final references to the two card views and the title of the spotlight setting layout. It
 * also provides static factories that inflate that layout or attach to a view already inflated
 * from it. The overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated variants. Those variants call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_spotlight_setting.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentSpotlightSettingBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView mcvSpotlightLinkage;

  @NonNull
  public final MyCardView mcvSpotlightParameter;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Parameter order is linkage card, parameter card, then title; the subclass passes its array
   * slots 2, 3 and 1 in that order.
   */
  protected FragmentSpotlightSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCardView mcvSpotlightLinkage, MyCardView mcvSpotlightParameter,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvSpotlightLinkage = mcvSpotlightLinkage;
    this.mcvSpotlightParameter = mcvSpotlightParameter;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentSpotlightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpotlightSettingBinding>inflateInternal(inflater, R.layout.fragment_spotlight_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotlightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root to a
    // container.
    return ViewDataBinding.<FragmentSpotlightSettingBinding>inflateInternal(inflater, R.layout.fragment_spotlight_setting, null, false, component);
  }

  public static FragmentSpotlightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotlightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast assumes the view came
    // from fragment_spotlight_setting.
    return (FragmentSpotlightSettingBinding)bind(component, view, R.layout.fragment_spotlight_setting);
  }
}
