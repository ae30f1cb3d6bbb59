/*
 * Binds one device card of the item_common_device layout to a CommonDeviceModel. It holds the card
 * view, the battery and online-state icons, two text views and the current model. Callers first
 * get an instance through an inflate or bind overload and then pass in a model through
 * setCommonBean. ItemCommonDeviceBindingImpl implements that setter by marking the binding dirty
 * and scheduling a rebind, which copies the model's values into these views.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;
import com.briririo.smarthome.devicelist.data.CommonDeviceModel;

public abstract class ItemCommonDeviceBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvCarView;

    @NonNull
    public final ImageView ivBatteryIcon;

    @NonNull
    public final ImageView ivOnlineTips;

    @NonNull
    public final TextView tvCardViewText;

    @NonNull
    public final TextView tvSubCardViewText;

    @Bindable
    protected CommonDeviceModel mCommonBean;

    protected ItemCommonDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvCarView, ImageView ivBatteryIcon, ImageView ivOnlineTips, TextView tvCardViewText, TextView tvSubCardViewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCarView = cvCarView;
        this.ivBatteryIcon = ivBatteryIcon;
        this.ivOnlineTips = ivOnlineTips;
        this.tvCardViewText = tvCardViewText;
        this.tvSubCardViewText = tvSubCardViewText;
    }

    /**
     * Implementations store the model and schedule a rebind. Null is accepted, and the next bind
     * then writes a null device name into the title text.
     */
    public abstract void setCommonBean(@Nullable CommonDeviceModel commonBean);

    @Nullable
    public CommonDeviceModel getCommonBean() {
        return mCommonBean;
    }

    @NonNull
    public static ItemCommonDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @Deprecated
    @NonNull
    public static ItemCommonDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_common_device under root. When attachToRoot is false, the parent only
        // supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<ItemCommonDeviceBinding>inflateInternal(inflater, R.layout.item_common_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommonDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @Deprecated
    @NonNull
    public static ItemCommonDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root view gets no parent layout parameters and is not
        // attached, so the caller must add it itself.
        return ViewDataBinding.<ItemCommonDeviceBinding>inflateInternal(inflater, R.layout.item_common_device, null, false, component);
    }

    public static ItemCommonDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ItemCommonDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The view must be the root of an
        // item_common_device layout, and the binding is looked up by that layout id.
        return (ItemCommonDeviceBinding)bind(component, view, R.layout.item_common_device);
    }
}
