package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.fragment_user_center_bind_phone: the views with an id; it declares no variables.
 */
public abstract class FragmentUserCenterBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBindPhoneNext;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciBindPhoneArea;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciPhoneNumber;
    @NonNull
    public final android.widget.RelativeLayout rlUserCenterBindPhone;
    protected FragmentUserCenterBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBindPhoneNext
        , com.briririo.smarthome.base.wiget.CommonItem ciBindPhoneArea
        , com.briririo.smarthome.base.wiget.CommonItem ciPhoneNumber
        , android.widget.RelativeLayout rlUserCenterBindPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBindPhoneNext = btnBindPhoneNext;
        this.ciBindPhoneArea = ciBindPhoneArea;
        this.ciPhoneNumber = ciPhoneNumber;
        this.rlUserCenterBindPhone = rlUserCenterBindPhone;
    }
    @NonNull
    public static FragmentUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_phone, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_phone, null, false, component);
    }
    @NonNull
    public static FragmentUserCenterBindPhoneBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserCenterBindPhoneBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentUserCenterBindPhoneBinding)bind(component, view, R.layout.fragment_user_center_bind_phone);
    }
}
