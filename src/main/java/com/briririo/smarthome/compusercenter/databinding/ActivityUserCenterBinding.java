package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.activity_user_center: the views with an id; it declares no variables.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.fragment navHostUserCenterContainer;
    protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.fragment navHostUserCenterContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostUserCenterContainer = navHostUserCenterContainer;
    }
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
    }
    @NonNull
    public static ActivityUserCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserCenterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
    }
}
