/*
 * Abstract binding for a list row whose one variable is an AegisBindStatusModel held in mBean.
 * Every inflate and bind overload ends in ViewDataBinding with the same layout id, and the
 * overloads without a component fill in DataBindingUtil's default one. The concrete subclass
 * supplies setBean and the view updates.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.R;
import com.briririo.smarthome.data.AegisBindStatusModel;

/**
 * Binding for R.layout.recycler_item_fingerprint_bind_device: one row of a list, showing the bean it is given.
 */
public abstract class RecyclerItemFingerprintBindDeviceBinding extends ViewDataBinding {
  /**
   * The subclass's setBean stores the bean here; getBean returns whatever was last set, including
   * null.
   */
  @Bindable
  protected AegisBindStatusModel mBean;

  protected RecyclerItemFingerprintBindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Declared nullable: the shown subclass accepts null and then shows no lock name.
   */
  public abstract void setBean(@Nullable AegisBindStatusModel bean);

  @Nullable
  public AegisBindStatusModel getBean() {
    return mBean;
  }

  @NonNull
  public static RecyclerItemFingerprintBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFingerprintBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component object is passed on unchanged; with attachToRoot true the new row is added to
    // root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<RecyclerItemFingerprintBindDeviceBinding>inflateInternal(inflater, R.layout.recycler_item_fingerprint_bind_device, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFingerprintBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFingerprintBindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<RecyclerItemFingerprintBindDeviceBinding>inflateInternal(inflater, R.layout.recycler_item_fingerprint_bind_device, null, false, component);
  }

  public static RecyclerItemFingerprintBindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFingerprintBindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the generic result is cast to this type.
    return (RecyclerItemFingerprintBindDeviceBinding)bind(component, view, R.layout.recycler_item_fingerprint_bind_device);
  }
}
