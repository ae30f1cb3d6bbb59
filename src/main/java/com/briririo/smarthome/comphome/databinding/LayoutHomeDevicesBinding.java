/*
 * Gives callers typed ways to inflate or attach the home-devices layout's binding. Every overload
 * ends in inflateInternal or ViewDataBinding's bind with R.layout.layout_home_devices, and the
 * overloads without a component pass DataBindingUtil's default one. The binding keeps no view or
 * variable fields, so an instance only ties the root view to the binding lifecycle.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.layout_home_devices: the views with an id; it declares no variables.
 */
public abstract class LayoutHomeDevicesBinding extends ViewDataBinding {
    protected LayoutHomeDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static LayoutHomeDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies the layout parameters, and attachToRoot decides whether
        // the new view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutHomeDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutHomeDevicesBinding>inflateInternal(inflater, R.layout.layout_home_devices, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHomeDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutHomeDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is never attached and takes no layout parameters from
        // a container.
        return ViewDataBinding.<LayoutHomeDevicesBinding>inflateInternal(inflater, R.layout.layout_home_devices, null, false, component);
    }
    @NonNull
    public static LayoutHomeDevicesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHomeDevicesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view must be the root of a layout_home_devices inflation, because the layout id chooses
        // which binding class is returned.
        return (LayoutHomeDevicesBinding)bind(component, view, R.layout.layout_home_devices);
    }
}
