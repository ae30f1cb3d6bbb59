package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaibox.R;

public abstract class ItemAiboxChildDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvAddDeviceSelectDevice;

  @NonNull
  public final TitleTextView titleTextView;

  protected ItemAiboxChildDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData,
      RecyclerView rvAddDeviceSelectDevice,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rvAddDeviceSelectDevice = rvAddDeviceSelectDevice;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiboxChildDeviceBinding>inflateInternal(inflater, R.layout.item_aibox_child_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiboxChildDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAiboxChildDeviceBinding>inflateInternal(inflater, R.layout.item_aibox_child_device, null, false, component);
  }

  public static ItemAiboxChildDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiboxChildDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiboxChildDeviceBinding)bind(component, view, R.layout.item_aibox_child_device);
  }
}
