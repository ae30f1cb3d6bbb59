/*
 * Exposes eleven views of the fragment_hub_wifi_config layout as typed final fields and offers
 * static factories for that layout. The fields cover a title, icon containers, two CommonItem
 * entries, a progress bar, a save button and two text views. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_hub_wifi_config, and each bind overload ends in the base
 * bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that accept it.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubWifiConfigBinding extends ViewDataBinding {
    @NonNull
    public final Button btnHubConfigWifiSave;
    /**
     * CommonItem comes from the base widget package. The concrete subclass casts its slot to this
     * exact type, so the view the layout declares must be an instance of it.
     */
    @NonNull
    public final CommonItem ciWifiPassword;
    @NonNull
    public final CommonItem ciWifiSSID;
    @NonNull
    public final ImageView ivNetworkStatusStatus;
    @NonNull
    public final LinearLayout llGatewayWifiConfigIcon;
    @NonNull
    public final LinearLayout llGatewayWifiConfigWifiInput;
    /**
     * This field's type is ConstraintLayout, not LinearLayout, so code using it must treat it as a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout llWiFiConfigContainer;
    @NonNull
    public final ProgressBar pBWifiLoading;
    @NonNull
    public final TitleTextView titleTextView;
    @NonNull
    public final TextView tvHelp;
    /**
     * This field's type is AppCompatTextView, while tvHelp is a plain TextView; each cast in the
     * subclass must agree with its field type.
     */
    @NonNull
    public final AppCompatTextView tvSkipToWifiList;
    /**
     * Stores the eleven views handed over by the subclass; the parameter order here decides the
     * order in which the subclass lists its casts. _localFieldCount goes to the base class
     * unchanged.
     */
    protected FragmentHubWifiConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnHubConfigWifiSave
        , CommonItem ciWifiPassword
        , CommonItem ciWifiSSID
        , ImageView ivNetworkStatusStatus
        , LinearLayout llGatewayWifiConfigIcon
        , LinearLayout llGatewayWifiConfigWifiInput
        , ConstraintLayout llWiFiConfigContainer
        , ProgressBar pBWifiLoading
        , TitleTextView titleTextView
        , TextView tvHelp
        , AppCompatTextView tvSkipToWifiList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHubConfigWifiSave = btnHubConfigWifiSave;
        this.ciWifiPassword = ciWifiPassword;
        this.ciWifiSSID = ciWifiSSID;
        this.ivNetworkStatusStatus = ivNetworkStatusStatus;
        this.llGatewayWifiConfigIcon = llGatewayWifiConfigIcon;
        this.llGatewayWifiConfigWifiInput = llGatewayWifiConfigWifiInput;
        this.llWiFiConfigContainer = llWiFiConfigContainer;
        this.pBWifiLoading = pBWifiLoading;
        this.titleTextView = titleTextView;
        this.tvHelp = tvHelp;
        this.tvSkipToWifiList = tvSkipToWifiList;
    }
    @NonNull
    public static FragmentHubWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHubWifiConfigBinding>inflateInternal(inflater, R.layout.fragment_hub_wifi_config, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHubWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument overload called with root null and attachToRoot false.
        return ViewDataBinding.<FragmentHubWifiConfigBinding>inflateInternal(inflater, R.layout.fragment_hub_wifi_config, null, false, component);
    }
    public static FragmentHubWifiConfigBinding bind(@NonNull View view) {
        // Wraps an existing view by delegating to the deprecated overload with the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHubWifiConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind returning a binding created for
        // fragment_hub_wifi_config.
        return (FragmentHubWifiConfigBinding)bind(component, view, R.layout.fragment_hub_wifi_config);
    }
}
