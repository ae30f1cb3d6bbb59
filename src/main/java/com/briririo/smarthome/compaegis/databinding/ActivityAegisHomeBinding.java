/*
 * Abstract data binding type for activity_aegis_home. Each inflate and bind factory reaches
 * ViewDataBinding's inflateInternal or bind with that layout id, supplying DataBindingUtil's
 * default component when the caller passes none. ActivityAegisHomeBindingImpl is the concrete
 * form.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class ActivityAegisHomeBinding extends ViewDataBinding {
  @NonNull
  public static ActivityAegisHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ActivityAegisHomeBinding>inflateInternal(inflater, R.layout.activity_aegis_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAegisHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller is left to place the root view.
    return ViewDataBinding.<ActivityAegisHomeBinding>inflateInternal(inflater, R.layout.activity_aegis_home, null, false, component);
  }

  public static ActivityAegisHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAegisHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the generated binding for an already inflated view.
    return (ActivityAegisHomeBinding)bind(component, view, R.layout.activity_aegis_home);
  }

  /**
   * _localFieldCount counts observable fields; ActivityAegisHomeBindingImpl passes 0.
   */
  protected ActivityAegisHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
