/*
 * Gives typed access to the camera-device layout's single id-carrying view, a RecyclerView, and to
 * the ways of obtaining the binding. The inflate overloads create a fresh tree from
 * R.layout.fragment_camera_device, while bind attaches to a tree that already exists. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads that take it.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;

/**
 * Binding of R.layout.fragment_camera_device: the views with an id; it declares no variables.
 */
public abstract class FragmentCameraDeviceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvDeviceListCamera;
    /**
     * Stores the list view handed over by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentCameraDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcvDeviceListCamera
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvDeviceListCamera = rcvDeviceListCamera;
    }
    @NonNull
    public static FragmentCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root at once; with false, root is used only
        // for its layout parameters.
        return ViewDataBinding.<FragmentCameraDeviceBinding>inflateInternal(inflater, R.layout.fragment_camera_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return ViewDataBinding.<FragmentCameraDeviceBinding>inflateInternal(inflater, R.layout.fragment_camera_device, null, false, component);
    }
    @NonNull
    public static FragmentCameraDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (FragmentCameraDeviceBinding)bind(component, view, R.layout.fragment_camera_device);
    }
}
