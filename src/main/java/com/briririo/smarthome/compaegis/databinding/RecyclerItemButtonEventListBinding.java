/*
 * Gives a typed handle on the button event list row, holding one ButtonEventListItemModel in mBean
 * for the implementing class to render. getBean reads the field directly, while setBean is
 * abstract so the subclass can flag the change and schedule a rebind. The inflate and bind
 * overloads all resolve to R.layout.recycler_item_button_event_list, and the short ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;
import com.briririo.smarthome.compaegis.repository.ButtonEventListItemModel;

/**
 * Binding for R.layout.recycler_item_button_event_list: one row of a list, showing the bean it is given.
 */
public abstract class RecyclerItemButtonEventListBinding extends ViewDataBinding {
  @Bindable
  protected ButtonEventListItemModel mBean;

  protected RecyclerItemButtonEventListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers that hold only the base type can also reach this through setVariable with BR.bean.
   */
  public abstract void setBean(@Nullable ButtonEventListItemModel bean);

  @Nullable
  public ButtonEventListItemModel getBean() {
    return mBean;
  }

  @NonNull
  public static RecyclerItemButtonEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemButtonEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemButtonEventListBinding>inflateInternal(inflater, R.layout.recycler_item_button_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemButtonEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemButtonEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemButtonEventListBinding>inflateInternal(inflater, R.layout.recycler_item_button_event_list, null, false, component);
  }

  public static RecyclerItemButtonEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemButtonEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemButtonEventListBinding)bind(component, view, R.layout.recycler_item_button_event_list);
  }
}
