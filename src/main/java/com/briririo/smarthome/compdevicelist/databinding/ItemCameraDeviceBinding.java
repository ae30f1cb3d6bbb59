/*
 * Gives typed access to a camera-device row: seven ImageViews, a LinearLayout and two TextViews,
 * plus one bindable DeviceModel held in mCameraBean. The inflate overloads build the row from
 * R.layout.item_camera_device, while bind wraps an existing row. Overloads without a component
 * pass DataBindingUtil's default and delegate to the deprecated variants. setCameraBean is
 * abstract, so storing the model and notifying observers is left to the concrete subclass, while
 * getCameraBean returns whatever was last stored. The constructor only stores the views it is
 * given, in declaration order.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;

/**
 * Binding of R.layout.item_camera_device: the views with an id and the row's device (variable
 * cameraBean); the adapter fills the views itself.
 */
public abstract class ItemCameraDeviceBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivCameraBattery;
    @NonNull
    public final android.widget.ImageView ivCameraDeviceAdd;
    @NonNull
    public final android.widget.ImageView ivCameraDeviceEventCenter;
    @NonNull
    public final android.widget.ImageView ivCameraDeviceOnlineSrc;
    @NonNull
    public final android.widget.ImageView ivCameraDeviceOnlineTips;
    @NonNull
    public final android.widget.ImageView ivCameraDeviceSetting;
    @NonNull
    public final android.widget.ImageView ivCameraDeviceSnapshot;
    @NonNull
    public final android.widget.LinearLayout llSettingBanner;
    @NonNull
    public final android.widget.TextView tvCameraDeviceNick;
    @NonNull
    public final android.widget.TextView tvCameraDeviceOnlineTips;
    @Bindable
    protected com.briririo.smarthome.data.DeviceModel mCameraBean;
    /**
     * Takes the views in field-declaration order; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ItemCameraDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCameraBattery
        , android.widget.ImageView ivCameraDeviceAdd
        , android.widget.ImageView ivCameraDeviceEventCenter
        , android.widget.ImageView ivCameraDeviceOnlineSrc
        , android.widget.ImageView ivCameraDeviceOnlineTips
        , android.widget.ImageView ivCameraDeviceSetting
        , android.widget.ImageView ivCameraDeviceSnapshot
        , android.widget.LinearLayout llSettingBanner
        , android.widget.TextView tvCameraDeviceNick
        , android.widget.TextView tvCameraDeviceOnlineTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCameraBattery = ivCameraBattery;
        this.ivCameraDeviceAdd = ivCameraDeviceAdd;
        this.ivCameraDeviceEventCenter = ivCameraDeviceEventCenter;
        this.ivCameraDeviceOnlineSrc = ivCameraDeviceOnlineSrc;
        this.ivCameraDeviceOnlineTips = ivCameraDeviceOnlineTips;
        this.ivCameraDeviceSetting = ivCameraDeviceSetting;
        this.ivCameraDeviceSnapshot = ivCameraDeviceSnapshot;
        this.llSettingBanner = llSettingBanner;
        this.tvCameraDeviceNick = tvCameraDeviceNick;
        this.tvCameraDeviceOnlineTips = tvCameraDeviceOnlineTips;
    }
    /**
     * The subclass stores the model and notifies BR.cameraBean; null is allowed.
     */
    public abstract void setCameraBean(@Nullable com.briririo.smarthome.data.DeviceModel cameraBean);

    @Nullable
    public com.briririo.smarthome.data.DeviceModel getCameraBean() {
        return mCameraBean;
    }
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the row takes its layout parameters from root but is not added,
        // which leaves attaching to the caller.
        return ViewDataBinding.<ItemCameraDeviceBinding>inflateInternal(inflater, R.layout.item_camera_device, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCameraDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's root gets no layout parameters from a container.
        return ViewDataBinding.<ItemCameraDeviceBinding>inflateInternal(inflater, R.layout.item_camera_device, null, false, component);
    }
    @NonNull
    public static ItemCameraDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCameraDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.item_camera_device.
        return (ItemCameraDeviceBinding)bind(component, view, R.layout.item_camera_device);
    }
}
