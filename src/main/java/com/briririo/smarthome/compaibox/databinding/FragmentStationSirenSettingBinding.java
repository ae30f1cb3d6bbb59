/*
 * Abstract binding for fragment_station_siren_setting that exposes its recyclerView as a field.
 * Callers either inflate a new layout or bind an existing view. The overloads without a component
 * supply DataBindingUtil's default one, then pass the layout id to ViewDataBinding.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compaibox.R;

public abstract class FragmentStationSirenSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps the RecyclerView found by the subclass. The base class gets the root and the count of
   * watched observable fields.
   */
  protected FragmentStationSirenSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentStationSirenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStationSirenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates using root's layout params, and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentStationSirenSettingBinding>inflateInternal(inflater, R.layout.fragment_station_siren_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStationSirenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStationSirenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the view unattached.
    return ViewDataBinding.<FragmentStationSirenSettingBinding>inflateInternal(inflater, R.layout.fragment_station_siren_setting, null, false, component);
  }

  public static FragmentStationSirenSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStationSirenSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists rather than inflating a new one.
    return (FragmentStationSirenSettingBinding)bind(component, view, R.layout.fragment_station_siren_setting);
  }
}
