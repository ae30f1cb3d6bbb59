/*
 * Holds one row of the work mode resolution list and gives every way to obtain it: inflating the
 * row layout with or without a parent, or binding a view already inflated from that layout. Each
 * inflate and bind overload passes the default binding component on to the library's
 * inflateInternal or bind, and the concrete binding that comes back keeps the bean stored in
 * mBean, which getBean returns.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.data.workmode.KeyValueSpecsModel;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for one resolution choice of the work mode: its label, highlighted when selected.
 */
public abstract class RecyclerItemWorkModeResolutionBinding extends ViewDataBinding {
  /**
   * The row's data; read through getBean and written in the shown code only by setBean in the
   * subclass, which also schedules a rebind.
   */
  @Bindable
  protected KeyValueSpecsModel mBean;

  protected RecyclerItemWorkModeResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable KeyValueSpecsModel bean);

  @Nullable
  public KeyValueSpecsModel getBean() {
    return mBean;
  }

  /**
   * root supplies the layout parameters, and attachToRoot decides whether the new row is also
   * added to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static RecyclerItemWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemWorkModeResolutionBinding>inflateInternal(inflater, R.layout.recycler_item_work_mode_resolution, root, attachToRoot, component);
  }

  /**
   * With no parent, the row's XML layout parameters are not applied until it is attached
   * somewhere.
   */
  @NonNull
  public static RecyclerItemWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWorkModeResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemWorkModeResolutionBinding>inflateInternal(inflater, R.layout.recycler_item_work_mode_resolution, null, false, component);
  }

  /**
   * view must be the root of an inflated recycler_item_work_mode_resolution layout, since the
   * overload below casts the result to this type.
   */
  public static RecyclerItemWorkModeResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemWorkModeResolutionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemWorkModeResolutionBinding)bind(component, view, R.layout.recycler_item_work_mode_resolution);
  }
}
