package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.activity_user_center_modify_pwd: the views with an id; it declares no variables.
 */
public abstract class ActivityUserCenterModifyPwdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.fragment navHostUserCenterPWDContainer;
    protected ActivityUserCenterModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.fragment navHostUserCenterPWDContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostUserCenterPWDContainer = navHostUserCenterPWDContainer;
    }
    @NonNull
    public static ActivityUserCenterModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterModifyPwdBinding>inflateInternal(inflater, R.layout.activity_user_center_modify_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserCenterModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterModifyPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterModifyPwdBinding>inflateInternal(inflater, R.layout.activity_user_center_modify_pwd, null, false, component);
    }
    @NonNull
    public static ActivityUserCenterModifyPwdBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserCenterModifyPwdBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityUserCenterModifyPwdBinding)bind(component, view, R.layout.activity_user_center_modify_pwd);
    }
}
