/*
 * Base binding for the recycler_item_keypad_bind_device row: it holds the icon view and the
 * @Bindable bean, and its static factories inflate that layout or attach to one already inflated.
 * Each non-deprecated factory only adds DataBindingUtil's default component and forwards to its
 * deprecated twin, which does the work through ViewDataBinding.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;
import com.briririo.smarthome.data.AegisBindStatusModel;

/**
 * Binding for R.layout.recycler_item_keypad_bind_device; the subclass holds the views and renders mBean into them.
 */
public abstract class RecyclerItemKeypadBindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceIcon;


  @Bindable
  protected AegisBindStatusModel mBean;

  /**
   * The subclass passes the icon found in the inflated layout, so the field is fixed for the
   * binding's life.
   */
  protected RecyclerItemKeypadBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceIcon = ivDeviceIcon;
  }

  public abstract void setBean(@Nullable AegisBindStatusModel bean);

  @Nullable
  public AegisBindStatusModel getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static RecyclerItemKeypadBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemKeypadBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemKeypadBindDeviceBinding>inflateInternal(inflater, R.layout.recycler_item_keypad_bind_device, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemKeypadBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemKeypadBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row gets no parent layout params and stays unattached.
    return ViewDataBinding.<RecyclerItemKeypadBindDeviceBinding>inflateInternal(inflater, R.layout.recycler_item_keypad_bind_device, null, false, component);
  }

  /**
   * The view must be the root of an inflated recycler_item_keypad_bind_device layout.
   */
  public static RecyclerItemKeypadBindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemKeypadBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemKeypadBindDeviceBinding)bind(component, view, R.layout.recycler_item_keypad_bind_device);
  }
}
