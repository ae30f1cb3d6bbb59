/*
 * Binding type for the device name layout that holds direct references to four of its views: a
 * button, a CommonItem, a container and a title. It declares no bindable variables, so it only
 * gives typed access to those views after inflation. Every inflate variant loads
 * fragment_aegis_device_name, with or without a parent, and bind wraps a view already inflated
 * from that layout.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisDeviceNameBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSetAegisDevName;
    @NonNull
    public final CommonItem ciAegisDevName;
    @NonNull
    public final LinearLayout llAegisDeviceName;
    @NonNull
    public final TitleTextView titleTextView;

    /**
     * Stores the view references passed in by the implementation; no other state is kept.
     */
    protected FragmentAegisDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSetAegisDevName, CommonItem ciAegisDevName, LinearLayout llAegisDeviceName, TitleTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetAegisDevName = btnSetAegisDevName;
        this.ciAegisDevName = ciAegisDevName;
        this.llAegisDeviceName = llAegisDeviceName;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentAegisDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which stays null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAegisDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAegisDeviceNameBinding>inflateInternal(inflater, R.layout.fragment_aegis_device_name, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAegisDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAegisDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view is created detached and without container layout
        // params.
        return ViewDataBinding.<FragmentAegisDeviceNameBinding>inflateInternal(inflater, R.layout.fragment_aegis_device_name, null, false, component);
    }

    public static FragmentAegisDeviceNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAegisDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout id and casts it to this type.
        return (FragmentAegisDeviceNameBinding) bind(component, view, R.layout.fragment_aegis_device_name);
    }
}
