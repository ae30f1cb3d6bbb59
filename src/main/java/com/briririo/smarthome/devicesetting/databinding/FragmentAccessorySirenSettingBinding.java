/*
 * Provides the siren setting layout's two card views as typed fields, plus static factories that
 * inflate the layout or bind to an existing tree. Each factory ends in a ViewDataBinding helper
 * that is passed this layout's id. The subclass that helper returns supplies both cards through
 * the protected constructor, so the fields are already set when the binding reaches a caller.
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
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_accessory_siren_setting layout, with the views that carry an id.
 */
public abstract class FragmentAccessorySirenSettingBinding extends ViewDataBinding {
  /**
   * Final and non-null; the subclass supplies it at construction and it is never replaced.
   */
  @NonNull
  public final MyCardView mcvSirenSettingOff;

  @NonNull
  public final MyCardView mcvSirenSettingOn;

  protected FragmentAccessorySirenSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvSirenSettingOff,
      MyCardView mcvSirenSettingOn) {
    // Superclass first, then the fields. The two cards come in as parameters in the order Off, On,
    // so the subclass's call has to keep that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvSirenSettingOff = mcvSirenSettingOff;
    this.mcvSirenSettingOn = mcvSirenSettingOn;
  }

  @NonNull
  public static FragmentAccessorySirenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers choose only the parent and whether to attach the
    // root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessorySirenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessorySirenSettingBinding>inflateInternal(inflater, R.layout.fragment_accessory_siren_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessorySirenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessorySirenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach; the caller places the returned root into a
    // container.
    return ViewDataBinding.<FragmentAccessorySirenSettingBinding>inflateInternal(inflater, R.layout.fragment_accessory_siren_setting, null, false, component);
  }

  public static FragmentAccessorySirenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessorySirenSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be this layout's root. The cast relies on the binding returned for it being
    // of this type.
    return (FragmentAccessorySirenSettingBinding)bind(component, view, R.layout.fragment_accessory_siren_setting);
  }
}
