package com.briririo.smarthome.compdevicelist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;

/**
 * Binding of R.layout.item_camera_device: the views with an id; it declares no variables.
 */
public abstract class ItemCameraDeviceBinding extends ViewDataBinding {
    protected ItemCameraDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCameraDeviceBinding>inflateInternal(inflater, R.layout.item_camera_device, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCameraDeviceBinding>inflateInternal(inflater, R.layout.item_camera_device, null, false, component);
    }
    @NonNull
    public static ItemCameraDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCameraDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemCameraDeviceBinding)bind(component, view, R.layout.item_camera_device);
    }
}
