/*
 * Declares the binding for the second network-setup layout: it holds the bindable view-model and
 * click-proxy fields plus final references to the eight views the layout exposes, and offers
 * static factories that either inflate the layout or bind an existing view to it. Each factory
 * funnels into ViewDataBinding.inflateInternal or bind with the layout id, using DataBindingUtil's
 * default component when none is given, and casts the result to this type. The setters are
 * abstract so the concrete binding can mark its dirty state and schedule a rebind, while the
 * getters return the stored field.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentNetworkConfigStep2Binding extends ViewDataBinding {

    /**
     * Read by the concrete binding's executeBindings; change it through setVm rather than directly
     * so a rebind gets scheduled.
     */
    @Bindable
    protected com.briririo.smarthome.devicesetting.network.ConfigStep2ViewModel mVm;
    @Bindable
    protected com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy mClick;
    public final androidx.cardview.widget.CardView cvRetry;
    public final android.widget.LinearLayout flAddBleSearchError;
    public final android.widget.ImageView ivAddBleInitPic;
    public final com.briririo.smarthome.base.wiget.TitleTextView titleTextView;
    public final android.widget.TextView tvAddBleRetry;
    public final android.widget.TextView tvAddBleSearchErrorCode;
    public final android.widget.TextView tvAddBleSearchErrorTips;
    public final android.widget.TextView tvHelp;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will watch;
     * the views arrive already located by the subclass's mapping of the inflated tree.
     */
    protected FragmentNetworkConfigStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvRetry
        , android.widget.LinearLayout flAddBleSearchError
        , android.widget.ImageView ivAddBleInitPic
        , com.briririo.smarthome.base.wiget.TitleTextView titleTextView
        , android.widget.TextView tvAddBleRetry
        , android.widget.TextView tvAddBleSearchErrorCode
        , android.widget.TextView tvAddBleSearchErrorTips
        , android.widget.TextView tvHelp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRetry = cvRetry;
        this.flAddBleSearchError = flAddBleSearchError;
        this.ivAddBleInitPic = ivAddBleInitPic;
        this.titleTextView = titleTextView;
        this.tvAddBleRetry = tvAddBleRetry;
        this.tvAddBleSearchErrorCode = tvAddBleSearchErrorCode;
        this.tvAddBleSearchErrorTips = tvAddBleSearchErrorTips;
        this.tvHelp = tvHelp;
    }
    public abstract void setVm(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep2ViewModel Vm);
    @Nullable
    public com.briririo.smarthome.devicesetting.network.ConfigStep2ViewModel getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy Click);
    @Nullable
    public com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentNetworkConfigStep2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkConfigStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is also added to root; the returned binding
        // still wraps the layout's own root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id mapping to a subclass of this type.
        return (FragmentNetworkConfigStep2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_config_step2, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentNetworkConfigStep2Binding)ViewDataBinding.<FragmentNetworkConfigStep2Binding>inflateInternal(inflater, R.layout.fragment_network_config_step2, null, false, component);
    }
    @NonNull
    public static FragmentNetworkConfigStep2Binding bind(@NonNull android.view.View view) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given view.
        return (FragmentNetworkConfigStep2Binding)bind(component, view, R.layout.fragment_network_config_step2);
    }
}
