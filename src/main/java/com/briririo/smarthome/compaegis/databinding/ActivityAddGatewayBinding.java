/*
 * Abstract data binding type for the activity_add_gateway layout. Its inflate and bind factories
 * all end in ViewDataBinding's inflateInternal or bind with that layout id. Overloads without a
 * component pass DataBindingUtil's default one, and ActivityAddGatewayBindingImpl supplies the
 * view fields.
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

public abstract class ActivityAddGatewayBinding extends ViewDataBinding {
  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityAddGatewayBinding>inflateInternal(inflater, R.layout.activity_add_gateway, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated and left unattached.
    return ViewDataBinding.<ActivityAddGatewayBinding>inflateInternal(inflater, R.layout.activity_add_gateway, null, false, component);
  }

  public static ActivityAddGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGatewayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding is created for view.
    return (ActivityAddGatewayBinding)bind(component, view, R.layout.activity_add_gateway);
  }

  /**
   * _localFieldCount is how many observable fields a subclass tracks; the shown subclass passes 0.
   */
  protected ActivityAddGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
