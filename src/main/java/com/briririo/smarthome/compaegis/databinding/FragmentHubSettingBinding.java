/*
 * Exposes four views of the fragment_hub_setting layout as typed final fields and offers static
 * inflate and bind factories for that layout. Each inflate overload reaches inflateInternal with
 * R.layout.fragment_hub_setting. Each bind overload reaches the base bind with the same id.
 * Overloads without a component argument fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button btnHubUnPair;
    @NonNull
    public final FrameLayout flGatewayIcon;
    @NonNull
    public final ImageView ivGatewayIcon;
    /**
     * Unlike the other fields, this view has no entry in the subclass's id table, yet it is still
     * passed in through the constructor.
     */
    @NonNull
    public final LinearLayout llGatewaySettingItem;
    /**
     * Stores the views supplied by the subclass in the parameter order shown; _localFieldCount is
     * passed to the base class unchanged.
     */
    protected FragmentHubSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnHubUnPair
        , FrameLayout flGatewayIcon
        , ImageView ivGatewayIcon
        , LinearLayout llGatewaySettingItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHubUnPair = btnHubUnPair;
        this.flGatewayIcon = flGatewayIcon;
        this.ivGatewayIcon = ivGatewayIcon;
        this.llGatewaySettingItem = llGatewaySettingItem;
    }
    @NonNull
    public static FragmentHubSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHubSettingBinding>inflateInternal(inflater, R.layout.fragment_hub_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHubSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHubSettingBinding>inflateInternal(inflater, R.layout.fragment_hub_setting, null, false, component);
    }
    public static FragmentHubSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHubSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind producing a binding built for fragment_hub_setting
        // from the given view.
        return (FragmentHubSettingBinding)bind(component, view, R.layout.fragment_hub_setting);
    }
}
