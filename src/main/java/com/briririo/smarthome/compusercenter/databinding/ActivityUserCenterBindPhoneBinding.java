package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.activity_user_center_bind_phone: the views with an id; it declares no variables.
 */
public abstract class ActivityUserCenterBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.fragment navHostUserCenterBindPhoneContainer;
    @NonNull
    public final android.view.View userCenterBindPhoneFragment;
    @NonNull
    public final android.view.View userCenterPhoneAuthFragment;
    protected ActivityUserCenterBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.fragment navHostUserCenterBindPhoneContainer
        , android.view.View userCenterBindPhoneFragment
        , android.view.View userCenterPhoneAuthFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostUserCenterBindPhoneContainer = navHostUserCenterBindPhoneContainer;
        this.userCenterBindPhoneFragment = userCenterBindPhoneFragment;
        this.userCenterPhoneAuthFragment = userCenterPhoneAuthFragment;
    }
    @NonNull
    public static ActivityUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterBindPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_phone, null, false, component);
    }
    @NonNull
    public static ActivityUserCenterBindPhoneBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserCenterBindPhoneBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityUserCenterBindPhoneBinding)bind(component, view, R.layout.activity_user_center_bind_phone);
    }
}
