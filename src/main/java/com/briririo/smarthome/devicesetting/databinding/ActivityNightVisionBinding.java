/*
 * Holds references to the views of the activity_night_vision layout: two MyCardView fields,
 * mcvNightVisionSwitchOff and mcvNightVisionSwitchOn, and a TitleTextView. A concrete subclass
 * passes these views to the constructor, and the final fields keep them for the binding's life.
 * The static inflate and bind overloads add DataBindingUtil's default component when none is
 * given. They then hand the layout resource to ViewDataBinding, so callers get this type back from
 * either a fresh inflation or an existing view.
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

public abstract class ActivityNightVisionBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView mcvNightVisionSwitchOff;

  @NonNull
  public final MyCardView mcvNightVisionSwitchOn;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Views arrive in the order mcvNightVisionSwitchOff, mcvNightVisionSwitchOn, titleTextView, so a
   * subclass must pass them in exactly that sequence.
   */
  protected ActivityNightVisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvNightVisionSwitchOff, MyCardView mcvNightVisionSwitchOn,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvNightVisionSwitchOff = mcvNightVisionSwitchOff;
    this.mcvNightVisionSwitchOn = mcvNightVisionSwitchOn;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNightVisionBinding>inflateInternal(inflater, R.layout.activity_night_vision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNightVisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view.
    return ViewDataBinding.<ActivityNightVisionBinding>inflateInternal(inflater, R.layout.activity_night_vision, null, false, component);
  }

  public static ActivityNightVisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityNightVisionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_night_vision, cast to this type.
    return (ActivityNightVisionBinding)bind(component, view, R.layout.activity_night_vision);
  }
}
