/*
 * Declares the binding for the third network-setup layout: it holds the bindable view model and
 * click proxy plus final references to the nine views the layout exposes, among them two
 * CardViewCommonItem rows and two buttons. Static factories inflate the layout or bind an existing
 * view, passing R.layout.fragment_network_config_step3 and, unless one is given, DataBindingUtil's
 * default component to ViewDataBinding, then cast the result to this type. Setting vm or click
 * goes through abstract setters so the concrete binding can schedule its rebind; the getters
 * return the stored fields.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CardViewCommonItem;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.network.ConfigStep3Fragment;
import com.briririo.smarthome.devicesetting.network.ConfigStep3ViewModel;

public abstract class FragmentNetworkConfigStep3Binding extends ViewDataBinding {

    /**
     * Read by the concrete binding; assign it through setVm rather than directly.
     */
    @Bindable
    protected ConfigStep3ViewModel mVm;
    @Bindable
    protected ConfigStep3Fragment.ClickProxy mClick;
    public final android.widget.Button btWifiNext;
    public final CardViewCommonItem ciWifiPassword;
    public final CardViewCommonItem ciWifiSSID;
    public final androidx.constraintlayout.widget.ConstraintLayout clWiFiInputContainer;
    public final androidx.cardview.widget.CardView flWiFiInputIcon;
    public final android.widget.LinearLayout llWiFiInputWiFi;
    public final com.briririo.smarthome.base.wiget.TitleTextView titleTextView;
    public final android.widget.TextView tvHelpLink;
    public final android.widget.Button tvSkipToWifiList;
    /**
     * The view references are fixed here and never reassigned, since each field is final.
     */
    protected FragmentNetworkConfigStep3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btWifiNext
        , CardViewCommonItem ciWifiPassword
        , CardViewCommonItem ciWifiSSID
        , androidx.constraintlayout.widget.ConstraintLayout clWiFiInputContainer
        , androidx.cardview.widget.CardView flWiFiInputIcon
        , android.widget.LinearLayout llWiFiInputWiFi
        , com.briririo.smarthome.base.wiget.TitleTextView titleTextView
        , android.widget.TextView tvHelpLink
        , android.widget.Button tvSkipToWifiList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btWifiNext = btWifiNext;
        this.ciWifiPassword = ciWifiPassword;
        this.ciWifiSSID = ciWifiSSID;
        this.clWiFiInputContainer = clWiFiInputContainer;
        this.flWiFiInputIcon = flWiFiInputIcon;
        this.llWiFiInputWiFi = llWiFiInputWiFi;
        this.titleTextView = titleTextView;
        this.tvHelpLink = tvHelpLink;
        this.tvSkipToWifiList = tvSkipToWifiList;
    }
    public abstract void setVm(@Nullable ConfigStep3ViewModel Vm);
    @Nullable
    public ConfigStep3ViewModel getVm() {
        return mVm;
    }
    public abstract void setClick(@Nullable ConfigStep3Fragment.ClickProxy Click);
    @Nullable
    public ConfigStep3Fragment.ClickProxy getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentNetworkConfigStep3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the two-argument factory below, which inflates with no root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNetworkConfigStep3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding through the given component;
        // the cast relies on this layout id mapping to a subclass of this type.
        return (FragmentNetworkConfigStep3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_config_step3, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentNetworkConfigStep3Binding)ViewDataBinding.<FragmentNetworkConfigStep3Binding>inflateInternal(inflater, R.layout.fragment_network_config_step3, null, false, component);
    }
    @NonNull
    public static FragmentNetworkConfigStep3Binding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNetworkConfigStep3Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given view.
        return (FragmentNetworkConfigStep3Binding)bind(component, view, R.layout.fragment_network_config_step3);
    }
}
