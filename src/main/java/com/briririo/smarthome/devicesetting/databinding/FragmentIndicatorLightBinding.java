/*
 * Holds references to the three views with an id in R.layout.fragment_indicator_light and offers
 * inflate and bind for that layout. Those views are the contentPanel LinearLayout and two
 * MyCardView widgets named on and off. Every entry point reaches ViewDataBinding, which builds the
 * concrete subclass that fills these final fields through the protected constructor.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_indicator_light layout, with the views that carry an id.
 */
public abstract class FragmentIndicatorLightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentPanel;

  /**
   * MyCardView is a widget from com.briririo.smarthome.base.wiget. The binding holds only the
   * reference.
   */
  @NonNull
  public final MyCardView off;

  @NonNull
  public final MyCardView on;

  /**
   * The subclass must pass contentPanel, off and on in this order. Since off and on share a type,
   * swapping them would compile and cross the two fields.
   */
  protected FragmentIndicatorLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentPanel,
      MyCardView off,
      MyCardView on) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPanel = contentPanel;
    this.off = off;
    this.on = on;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the root is added to the
   * parent or only gets its layout params from it.
   */
  @NonNull
  public static FragmentIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndicatorLightBinding>inflateInternal(inflater, R.layout.fragment_indicator_light, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant of the parentless inflate.
   */
  @NonNull
  @Deprecated
  public static FragmentIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIndicatorLightBinding>inflateInternal(inflater, R.layout.fragment_indicator_light, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentIndicatorLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only for a view inflated from fragment_indicator_light.
   */
  @Deprecated
  public static FragmentIndicatorLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIndicatorLightBinding)bind(component, view, R.layout.fragment_indicator_light);
  }
}
