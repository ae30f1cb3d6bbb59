package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.activity_user_center_bind_email: the views with an id; it declares no variables.
 */
public abstract class ActivityUserCenterBindEmailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.fragment navHostUserCenterBindEmailContainer;
    @NonNull
    public final android.view.View userCenterBindEmailFragment;
    @NonNull
    public final android.view.View userCenterPhoneAuthFragment;
    protected ActivityUserCenterBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.fragment navHostUserCenterBindEmailContainer
        , android.view.View userCenterBindEmailFragment
        , android.view.View userCenterPhoneAuthFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostUserCenterBindEmailContainer = navHostUserCenterBindEmailContainer;
        this.userCenterBindEmailFragment = userCenterBindEmailFragment;
        this.userCenterPhoneAuthFragment = userCenterPhoneAuthFragment;
    }
    @NonNull
    public static ActivityUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_email, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.activity_user_center_bind_email, null, false, component);
    }
    @NonNull
    public static ActivityUserCenterBindEmailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserCenterBindEmailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityUserCenterBindEmailBinding)bind(component, view, R.layout.activity_user_center_bind_email);
    }
}
