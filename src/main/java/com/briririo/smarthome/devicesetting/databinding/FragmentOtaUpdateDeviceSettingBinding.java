/*
 * Holds typed references to the views of the fragment_ota_update_device_setting layout and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory passes through ViewDataBinding, which builds the concrete subclass and hands the found
 * views to the protected constructor. The public fields are therefore set once and are final
 * afterward. The short overloads only add DataBindingUtil.getDefaultComponent() and delegate to
 * the overloads that take an explicit component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Abstract so callers depend only on the view fields and factories, while the subclass fills them
 * and runs the rebind cycle. Get instances through inflate or bind.
 */
public abstract class FragmentOtaUpdateDeviceSettingBinding extends ViewDataBinding {

    public final Button btnFirmwareOtaUpdateNow;

    public final RelativeLayout rlNotOtaUpdate;

    public final NestedScrollView slOtaUpdateTips;

    public final TextView tvFirmwareOtaReleaseLog;

    public final TextView tvFirmwareOtaSizeAndTime;

    public final TextView tvFirmwareOtaUpdateTips;

    public final TextView tvFirmwareOtaVersion;

    public final TextView tvNoOtaReleaseLog;

    /**
     * Views arrive in field order, and the subclass reorders them from its mapped array. The
     * subclass passes 0 for _localFieldCount, so no observable fields are tracked.
     */
    protected FragmentOtaUpdateDeviceSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnFirmwareOtaUpdateNow, RelativeLayout rlNotOtaUpdate,
            NestedScrollView slOtaUpdateTips, TextView tvFirmwareOtaReleaseLog,
            TextView tvFirmwareOtaSizeAndTime, TextView tvFirmwareOtaUpdateTips,
            TextView tvFirmwareOtaVersion, TextView tvNoOtaReleaseLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirmwareOtaUpdateNow = btnFirmwareOtaUpdateNow;
        this.rlNotOtaUpdate = rlNotOtaUpdate;
        this.slOtaUpdateTips = slOtaUpdateTips;
        this.tvFirmwareOtaReleaseLog = tvFirmwareOtaReleaseLog;
        this.tvFirmwareOtaSizeAndTime = tvFirmwareOtaSizeAndTime;
        this.tvFirmwareOtaUpdateTips = tvFirmwareOtaUpdateTips;
        this.tvFirmwareOtaVersion = tvFirmwareOtaVersion;
        this.tvNoOtaReleaseLog = tvNoOtaReleaseLog;
    }

    /**
     * When attachToRoot is true the inflated view is added to root as a child. With a null root
     * the view is returned unattached.
     */
    public static FragmentOtaUpdateDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtaUpdateDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which concrete binding inflateInternal creates, so the
        // cast matches only for this layout.
        return (FragmentOtaUpdateDeviceSettingBinding)ViewDataBinding.<FragmentOtaUpdateDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_ota_update_device_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout root's own layout parameters are not resolved against
     * any view group.
     */
    public static FragmentOtaUpdateDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtaUpdateDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentOtaUpdateDeviceSettingBinding)ViewDataBinding.<FragmentOtaUpdateDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_ota_update_device_setting, null, false, component);
    }

    /**
     * The view must come from this layout, since the forwarded layout id selects the subclass
     * built around it.
     */
    public static FragmentOtaUpdateDeviceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtaUpdateDeviceSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentOtaUpdateDeviceSettingBinding)bind(component, view, R.layout.fragment_ota_update_device_setting);
    }
}
