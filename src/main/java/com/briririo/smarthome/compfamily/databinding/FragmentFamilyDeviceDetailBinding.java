/*
 * Typed holder for the views of the device-detail fragment layout: an icon, a name TextView, two
 * CustomSettingItem rows and a delete button. Its static factories inflate the layout or bind an
 * already-inflated view of it. The component-free overloads hand the default DataBindingComponent
 * to their deprecated twins, which go through ViewDataBinding. The binding that comes back is a
 * FragmentFamilyDeviceDetailBindingImpl, which fills these final fields through the constructor.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_device_detail: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyDeviceDetailBinding extends ViewDataBinding {
    /**
     * Like the other view fields, this one is assigned once in the constructor and never changes
     * afterwards.
     */
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceOwner;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciVersion;
    @NonNull
    public final android.widget.ImageView ivDeviceIcon;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    /**
     * FragmentFamilyDeviceDetailBindingImpl passes the views in this parameter order: btnDelete,
     * ciDeviceOwner, ciVersion, ivDeviceIcon, tvDeviceName. This order differs from its slot
     * order.
     */
    protected FragmentFamilyDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceOwner
        , com.briririo.smarthome.base.wiget.CustomSettingItem ciVersion
        , android.widget.ImageView ivDeviceIcon
        , android.widget.TextView tvDeviceName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ciDeviceOwner = ciDeviceOwner;
        this.ciVersion = ciVersion;
        this.ivDeviceIcon = ivDeviceIcon;
        this.tvDeviceName = tvDeviceName;
    }
    @NonNull
    public static FragmentFamilyDeviceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the layout is added to root. When it is false, root
        // contributes only layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyDeviceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding that ViewDataBinding creates. The result is cast to
        // this type.
        return ViewDataBinding.<FragmentFamilyDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_family_device_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyDeviceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyDeviceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller decides where the returned root view goes.
        return ViewDataBinding.<FragmentFamilyDeviceDetailBinding>inflateInternal(inflater, R.layout.fragment_family_device_detail, null, false, component);
    }
    @NonNull
    public static FragmentFamilyDeviceDetailBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view of this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyDeviceDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.fragment_family_device_detail.
        return (FragmentFamilyDeviceDetailBinding)bind(component, view, R.layout.fragment_family_device_detail);
    }
}
