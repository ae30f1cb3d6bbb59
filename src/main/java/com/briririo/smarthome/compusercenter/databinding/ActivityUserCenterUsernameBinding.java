package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.activity_user_center_username: the views with an id; it declares no variables.
 */
public abstract class ActivityUserCenterUsernameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNiceNameSave;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciUsername;
    @NonNull
    public final android.widget.LinearLayout llUserCenterName;
    protected ActivityUserCenterUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNiceNameSave
        , com.briririo.smarthome.base.wiget.CommonItem ciUsername
        , android.widget.LinearLayout llUserCenterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNiceNameSave = btnNiceNameSave;
        this.ciUsername = ciUsername;
        this.llUserCenterName = llUserCenterName;
    }
    @NonNull
    public static ActivityUserCenterUsernameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterUsernameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterUsernameBinding>inflateInternal(inflater, R.layout.activity_user_center_username, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserCenterUsernameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterUsernameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterUsernameBinding>inflateInternal(inflater, R.layout.activity_user_center_username, null, false, component);
    }
    @NonNull
    public static ActivityUserCenterUsernameBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserCenterUsernameBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityUserCenterUsernameBinding)bind(component, view, R.layout.activity_user_center_username);
    }
}
