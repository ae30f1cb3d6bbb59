/*
 * Abstract data binding type for activity_aegis_hub. Its inflate and bind overloads all reach
 * ViewDataBinding's inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is passed.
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

public abstract class ActivityAegisHubBinding extends ViewDataBinding {
  @NonNull
  public static ActivityAegisHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent, and the view joins it only if attachToRoot is true.
    return ViewDataBinding.<ActivityAegisHubBinding>inflateInternal(inflater, R.layout.activity_aegis_hub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAegisHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached, so layout params that a parent would supply are
    // not applied.
    return ViewDataBinding.<ActivityAegisHubBinding>inflateInternal(inflater, R.layout.activity_aegis_hub, null, false, component);
  }

  public static ActivityAegisHubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAegisHubBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_aegis_hub.
    return (ActivityAegisHubBinding)bind(component, view, R.layout.activity_aegis_hub);
  }

  /**
   * Subclasses pass how many observable fields they track.
   */
  protected ActivityAegisHubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
