/*
 * Declares the view references and the bound Group for the AI-service settings layout. It also
 * offers static factories that build an instance either by inflating
 * R.layout.layout_device_setting_ai_service or by binding an already inflated view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind. setGroup is left
 * abstract, and getGroup returns mGroup, which this class never writes, so it stays null until a
 * subclass stores a group.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.R;

public abstract class LayoutDeviceSettingAiServiceBinding extends ViewDataBinding {


    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciAnimalDetection;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciCarDetection;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiAutoTracking;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiRecognition;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiTest;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiVoiceMessage;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciFaceDetection;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciPackageDetection;

    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiHumanDetection;

    public final LinearLayout llDeviceSettingAiService;

    public final TextView tvAiServiceTitle;

    @Bindable
    protected Group mGroup;

    /**
     * Each view argument is stored once in a final field, so the references stay fixed for the
     * binding's lifetime. _localFieldCount is the number of observable local fields that the
     * subclass tracks.
     */
    protected LayoutDeviceSettingAiServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciAnimalDetection,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciCarDetection,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiAutoTracking,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiRecognition,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiTest,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciDeviceSettingAiVoiceMessage,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciFaceDetection,
        com.briririo.smarthome.base.wiget.CustomSettingItem ciPackageDetection,
        com.briririo.smarthome.base.wiget.CustomSettingItem csiHumanDetection,
        LinearLayout llDeviceSettingAiService,
        TextView tvAiServiceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ciAnimalDetection = ciAnimalDetection;
        this.ciCarDetection = ciCarDetection;
        this.ciDeviceSettingAiAutoTracking = ciDeviceSettingAiAutoTracking;
        this.ciDeviceSettingAiRecognition = ciDeviceSettingAiRecognition;
        this.ciDeviceSettingAiTest = ciDeviceSettingAiTest;
        this.ciDeviceSettingAiVoiceMessage = ciDeviceSettingAiVoiceMessage;
        this.ciFaceDetection = ciFaceDetection;
        this.ciPackageDetection = ciPackageDetection;
        this.csiHumanDetection = csiHumanDetection;
        this.llDeviceSettingAiService = llDeviceSettingAiService;
        this.tvAiServiceTitle = tvAiServiceTitle;
    }

    /**
     * Abstract, so that the implementing class can update its dirty state and schedule a rebind
     * along with storing the group.
     */
    public abstract void setGroup(@Nullable com.briririo.smarthome.data.feature.Group group);
    @Nullable
    public com.briririo.smarthome.data.feature.Group getGroup() {
        return mGroup;
    }

    @NonNull
    public static LayoutDeviceSettingAiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lets root supply layout parameters without adding the inflated view
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeviceSettingAiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the AI-service layout and returns the binding created for it, typed by the
        // generic parameter.
        return ViewDataBinding.<LayoutDeviceSettingAiServiceBinding>inflateInternal(inflater, R.layout.layout_device_setting_ai_service, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDeviceSettingAiServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeviceSettingAiServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<LayoutDeviceSettingAiServiceBinding>inflateInternal(inflater, R.layout.layout_device_setting_ai_service, null, false, component);
    }
    @NonNull
    public static LayoutDeviceSettingAiServiceBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeviceSettingAiServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view; the cast assumes that view was
        // inflated from the AI-service layout.
        return (LayoutDeviceSettingAiServiceBinding)bind(component, view, R.layout.layout_device_setting_ai_service);
    }
}
