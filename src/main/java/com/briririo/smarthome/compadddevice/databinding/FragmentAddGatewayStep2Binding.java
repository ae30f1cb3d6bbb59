/*
 * Holds the second gateway step's views as typed, non-null fields: a device RecyclerView, an
 * empty-state layout, a list layout and two buttons. Bindings come from inflating
 * fragment_add_gateway_step2 or from binding an existing root. Each overload without a component
 * forwards to one that takes it, supplying DataBindingUtil.getDefaultComponent(). Only the
 * concrete subclass is ever returned, since this class is abstract.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_gateway_step2. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddGatewayStep2Binding extends ViewDataBinding {
  @NonNull
  public final Button btAddDeviceSelectDeviceStore;
  @NonNull
  public final Button btnAddGatewayStep2Next;
  @NonNull
  public final LinearLayout llAddDeviceSelectDeviceEmpty;
  @NonNull
  public final LinearLayout rlAddDeviceSelectDeviceList;
  @NonNull
  public final RecyclerView rvAddDeviceSelectDevice;

  /**
   * Parameter order does not follow the mapped slot numbers: btAddDeviceSelectDeviceStore comes
   * first here but is read from bindings[3], and rvAddDeviceSelectDevice comes last but is read
   * from bindings[1], so the subclass call must keep each cast beside the right parameter.
   */
  protected FragmentAddGatewayStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddDeviceSelectDeviceStore,
      Button btnAddGatewayStep2Next,
      LinearLayout llAddDeviceSelectDeviceEmpty,
      LinearLayout rlAddDeviceSelectDeviceList,
      RecyclerView rvAddDeviceSelectDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddDeviceSelectDeviceStore = btAddDeviceSelectDeviceStore;
    this.btnAddGatewayStep2Next = btnAddGatewayStep2Next;
    this.llAddDeviceSelectDeviceEmpty = llAddDeviceSelectDeviceEmpty;
    this.rlAddDeviceSelectDeviceList = rlAddDeviceSelectDeviceList;
    this.rvAddDeviceSelectDevice = rvAddDeviceSelectDevice;
  }

  /**
   * Passing root with attachToRoot false gives the inflated view the parent's layout params
   * without adding it; true also adds it to root.
   */
  @NonNull
  public static FragmentAddGatewayStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayStep2Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGatewayStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayStep2Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step2, null, false, component);
  }

  public static FragmentAddGatewayStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Relies on ViewDataBinding.bind producing this binding type for the layout id, since the result
   * is cast without a check.
   */
  @Deprecated
  public static FragmentAddGatewayStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_gateway_step2.
    return (FragmentAddGatewayStep2Binding)bind(component, view, R.layout.fragment_add_gateway_step2);
  }
}
