/*
 * Exposes the two RecyclerViews of the fragment_hub_wifi_list layout as typed final fields and
 * offers static inflate and bind factories for that layout. Inflate overloads end in
 * inflateInternal with R.layout.fragment_hub_wifi_list, and bind overloads end in the base bind
 * with the same id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubWifiListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvHubNotRecommandWifiList;
    @NonNull
    public final RecyclerView rvHubWifiList;
    /**
     * Stores the two lists in parameter order: rvHubNotRecommandWifiList first, then
     * rvHubWifiList. _localFieldCount is passed to the base class unchanged.
     */
    protected FragmentHubWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvHubNotRecommandWifiList
        , RecyclerView rvHubWifiList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHubNotRecommandWifiList = rvHubNotRecommandWifiList;
        this.rvHubWifiList = rvHubWifiList;
    }
    @NonNull
    public static FragmentHubWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, passing root and
        // attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHubWifiListBinding>inflateInternal(inflater, R.layout.fragment_hub_wifi_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHubWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller attaches the returned
        // root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubWifiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHubWifiListBinding>inflateInternal(inflater, R.layout.fragment_hub_wifi_list, null, false, component);
    }
    public static FragmentHubWifiListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHubWifiListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind returning a binding built for fragment_hub_wifi_list.
        return (FragmentHubWifiListBinding)bind(component, view, R.layout.fragment_hub_wifi_list);
    }
}
