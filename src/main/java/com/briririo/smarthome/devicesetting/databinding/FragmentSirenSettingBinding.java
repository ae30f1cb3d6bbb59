/*
 * Exposes the two MyCardView handles of fragment_siren_setting, mcvSirenLinkage and
 * mcvSirenParameter, as final fields set once by the subclass constructor. inflate builds a fresh
 * view tree from R.layout.fragment_siren_setting, and bind wraps an existing one. Both go through
 * ViewDataBinding, which picks the concrete class for the layout. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(), so they differ only in how
 * they handle the parent and attaching.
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
 * Binding for the fragment_siren_setting layout, with the views that carry an id.
 */
public abstract class FragmentSirenSettingBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView mcvSirenLinkage;

  @NonNull
  public final MyCardView mcvSirenParameter;

  protected FragmentSirenSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvSirenLinkage,
      MyCardView mcvSirenParameter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvSirenLinkage = mcvSirenLinkage;
    this.mcvSirenParameter = mcvSirenParameter;
  }

  @NonNull
  public static FragmentSirenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout params, and a null root with false gives a detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSirenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSirenSettingBinding>inflateInternal(inflater, R.layout.fragment_siren_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSirenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSirenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSirenSettingBinding>inflateInternal(inflater, R.layout.fragment_siren_setting, null, false, component);
  }

  public static FragmentSirenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSirenSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // R.layout.fragment_siren_setting.
    return (FragmentSirenSettingBinding)bind(component, view, R.layout.fragment_siren_setting);
  }
}
