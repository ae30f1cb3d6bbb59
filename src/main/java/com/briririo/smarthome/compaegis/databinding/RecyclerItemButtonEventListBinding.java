package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.compaegis.R;

public abstract class RecyclerItemButtonEventListBinding extends ViewDataBinding {
  @NonNull
  public final SignSeekBar delaySeekBar;

  @NonNull
  public final LinearLayout llButtonSettingDelay;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView rvButtonActions;

  @NonNull
  public final RecyclerView rvButtonEvent;

  @NonNull
  public final RecyclerView rvButtonOtherActions;

  protected RecyclerItemButtonEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignSeekBar delaySeekBar,
      LinearLayout llButtonSettingDelay,
      LinearLayout llDefault,
      RecyclerView rvButtonActions,
      RecyclerView rvButtonEvent,
      RecyclerView rvButtonOtherActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delaySeekBar = delaySeekBar;
    this.llButtonSettingDelay = llButtonSettingDelay;
    this.llDefault = llDefault;
    this.rvButtonActions = rvButtonActions;
    this.rvButtonEvent = rvButtonEvent;
    this.rvButtonOtherActions = rvButtonOtherActions;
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
