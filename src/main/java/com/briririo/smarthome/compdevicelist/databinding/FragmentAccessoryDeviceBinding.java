/*
 * Gives typed access to the four id-carrying views of the accessory-device layout and offers the
 * ways to obtain a binding. The static inflate overloads build a new view tree from
 * R.layout.fragment_accessory_device, while bind wraps a tree that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one. The constructor only stores the views it is handed, so
 * the concrete subclass decides which view goes into which field.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;

/**
 * Binding of R.layout.fragment_accessory_device: the views with an id; it declares no variables.
 */
public abstract class FragmentAccessoryDeviceBinding extends ViewDataBinding {
    /**
     * All four view fields are final and assigned once by the constructor, so a binding keeps the
     * same view objects for its whole life.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyCommonDevice;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyFragmentAccessoryDeviceStorage;
    @NonNull
    public final android.widget.TextView tvFragmentAccessoryCommonDeviceLabel;
    @NonNull
    public final android.widget.TextView tvFragmentAccessoryDeviceStorageLabel;
    /**
     * _localFieldCount goes straight to ViewDataBinding, and the views arrive in the same order as
     * the fields are declared.
     */
    protected FragmentAccessoryDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rcyCommonDevice
        , androidx.recyclerview.widget.RecyclerView rcyFragmentAccessoryDeviceStorage
        , android.widget.TextView tvFragmentAccessoryCommonDeviceLabel
        , android.widget.TextView tvFragmentAccessoryDeviceStorageLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyCommonDevice = rcyCommonDevice;
        this.rcyFragmentAccessoryDeviceStorage = rcyFragmentAccessoryDeviceStorage;
        this.tvFragmentAccessoryCommonDeviceLabel = tvFragmentAccessoryCommonDeviceLabel;
        this.tvFragmentAccessoryDeviceStorageLabel = tvFragmentAccessoryDeviceStorageLabel;
    }
    /**
     * Callers need not supply a component, because the default one from DataBindingUtil is filled
     * in.
     */
    @NonNull
    public static FragmentAccessoryDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccessoryDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentAccessoryDeviceBinding>inflateInternal(inflater, R.layout.fragment_accessory_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccessoryDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAccessoryDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attaching leave the returned root view with no parent.
        return ViewDataBinding.<FragmentAccessoryDeviceBinding>inflateInternal(inflater, R.layout.fragment_accessory_device, null, false, component);
    }
    @NonNull
    public static FragmentAccessoryDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAccessoryDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from R.layout.fragment_accessory_device.
        return (FragmentAccessoryDeviceBinding)bind(component, view, R.layout.fragment_accessory_device);
    }
}
