/*
 * Holds references to the five setting items and the LinearLayout of the device-setting component
 * layout, together with the bound Group. It also offers static inflate and bind factories for
 * R.layout.layout_device_setting_component. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. setGroup is abstract, and getGroup returns mGroup,
 * which this class never writes.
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

import com.briririo.smarthome.data.feature.Group;

public abstract class LayoutDeviceSettingComponentBinding extends ViewDataBinding {


    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciAbnormalStay;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciAlert;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciSirenComponent;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciSirenMessage;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciSpotlightComponent;

    public final LinearLayout llComponent;

    @Bindable
    protected Group mGroup;

    /**
     * Each view argument is stored once in a final field, so the references stay fixed for the
     * binding's lifetime.
     */
    protected LayoutDeviceSettingComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciAbnormalStay,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciAlert,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciSirenComponent,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciSirenMessage,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciSpotlightComponent,
        LinearLayout llComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ciAbnormalStay = ciAbnormalStay;
        this.ciAlert = ciAlert;
        this.ciSirenComponent = ciSirenComponent;
        this.ciSirenMessage = ciSirenMessage;
        this.ciSpotlightComponent = ciSpotlightComponent;
        this.llComponent = llComponent;
    }

    /**
     * Left abstract: storing the group and reacting to it is up to the implementing class.
     */
    public abstract void setGroup(@Nullable com.briririo.smarthome.data.feature.Group group);
    @Nullable
    public com.briririo.smarthome.data.feature.Group getGroup() {
        return mGroup;
    }

    @NonNull
    public static LayoutDeviceSettingComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lets root supply layout parameters without adding the inflated view
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeviceSettingComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDeviceSettingComponentBinding>inflateInternal(inflater, com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_component, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDeviceSettingComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeviceSettingComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is returned detached.
        return ViewDataBinding.<LayoutDeviceSettingComponentBinding>inflateInternal(inflater, com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_component, null, false, component);
    }
    @NonNull
    public static LayoutDeviceSettingComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeviceSettingComponentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes the view was inflated from the component
        // layout.
        return (LayoutDeviceSettingComponentBinding)bind(component, view, com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_component);
    }
}
