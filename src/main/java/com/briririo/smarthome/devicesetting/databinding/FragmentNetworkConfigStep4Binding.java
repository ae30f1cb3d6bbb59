/*
 * Declares the view fields and bindable variables for layout fragment_network_config_step4, which
 * holds the RecyclerViews rvRecommendNet and rvOtherNet plus the LinearLayout llNotRecommendList.
 * It also provides static factories that inflate or bind that layout. A concrete subclass
 * implements the three abstract setters, and the getters return the protected fields those setters
 * write.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.network.ConfigStep4ViewModel;

public abstract class FragmentNetworkConfigStep4Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNotRecommendList;
    @NonNull
    public final RecyclerView rvOtherNet;
    @NonNull
    public final RecyclerView rvRecommendNet;
    @Bindable
    protected ConfigStep4ViewModel mVm;
    @Bindable
    protected RecyclerView.Adapter mRecAdapter;
    @Bindable
    protected RecyclerView.Adapter mNotRecAdapter;
    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes 3 for
     * its three LiveData.
     */
    protected FragmentNetworkConfigStep4Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNotRecommendList, RecyclerView rvOtherNet, RecyclerView rvRecommendNet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNotRecommendList = llNotRecommendList;
        this.rvOtherNet = rvOtherNet;
        this.rvRecommendNet = rvRecommendNet;
    }

    /**
     * Abstract so the implementation can mark its dirty bit and schedule a rebind along with
     * storing the value.
     */
    public abstract void setVm(@Nullable ConfigStep4ViewModel ConfigStep4ViewModel);
    @Nullable
    public ConfigStep4ViewModel getVm() {
        return mVm;
    }
    public abstract void setRecAdapter(@Nullable RecyclerView.Adapter RecAdapter);
    @Nullable
    public RecyclerView.Adapter getRecAdapter() {
        return mRecAdapter;
    }
    public abstract void setNotRecAdapter(@Nullable RecyclerView.Adapter NotRecAdapter);
    @Nullable
    public RecyclerView.Adapter getNotRecAdapter() {
        return mNotRecAdapter;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is added
     * to root.
     */
    @NonNull
    public static FragmentNetworkConfigStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the concrete binding for fragment_network_config_step4 from the layout id.
        return ViewDataBinding.<FragmentNetworkConfigStep4Binding>inflateInternal(inflater, R.layout.fragment_network_config_step4, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNetworkConfigStep4Binding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so nothing is attached and no parent layout params are used.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNetworkConfigStep4Binding>inflateInternal(inflater, R.layout.fragment_network_config_step4, null, false, component);
    }
    /**
     * Wraps an already inflated view of fragment_network_config_step4 in its binding, using the
     * default component.
     */
    public static FragmentNetworkConfigStep4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNetworkConfigStep4Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNetworkConfigStep4Binding)bind(component, view, R.layout.fragment_network_config_step4);
    }
}
