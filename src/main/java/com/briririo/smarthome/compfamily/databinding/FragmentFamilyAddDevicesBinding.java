/*
 * Typed holder for the views of the add-devices fragment layout, with static factories that either
 * inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument passes the default DataBindingComponent to its deprecated twin. The twin
 * calls into ViewDataBinding to inflate or bind. The object that comes back is a
 * FragmentFamilyAddDevicesBindingImpl, which fills the final view fields through the protected
 * constructor.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_add_devices: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyAddDevicesBinding extends ViewDataBinding {
    /**
     * Every view field is set once in the constructor and is never reassigned.
     */
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    @NonNull
    public final android.widget.LinearLayout llDeviceEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDeviceList;
    @NonNull
    public final android.widget.TextView tvIgnore;
    /**
     * FragmentFamilyAddDevicesBindingImpl calls this with views cast from its slot array and a
     * field count of 0. Its arguments must follow this parameter order.
     */
    protected FragmentFamilyAddDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAdd
        , android.widget.LinearLayout llAdd
        , android.widget.LinearLayout llDeviceEmpty
        , androidx.recyclerview.widget.RecyclerView rvDeviceList
        , android.widget.TextView tvIgnore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.llAdd = llAdd;
        this.llDeviceEmpty = llDeviceEmpty;
        this.rvDeviceList = rvDeviceList;
        this.tvIgnore = tvIgnore;
    }
    @NonNull
    public static FragmentFamilyAddDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyAddDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_family_add_devices and returns the binding created for it,
        // cast to this type.
        return ViewDataBinding.<FragmentFamilyAddDevicesBinding>inflateInternal(inflater, R.layout.fragment_family_add_devices, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyAddDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching (null and false below), so the caller adds
        // the root view wherever it is needed.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyAddDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyAddDevicesBinding>inflateInternal(inflater, R.layout.fragment_family_add_devices, null, false, component);
    }
    @NonNull
    public static FragmentFamilyAddDevicesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyAddDevicesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast means the view must come from R.layout.fragment_family_add_devices.
        return (FragmentFamilyAddDevicesBinding)bind(component, view, R.layout.fragment_family_add_devices);
    }
}
