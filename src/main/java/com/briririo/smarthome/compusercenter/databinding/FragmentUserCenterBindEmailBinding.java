package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.fragment_user_center_bind_email: the views with an id; it declares no variables.
 */
public abstract class FragmentUserCenterBindEmailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBindEmailNext;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciBindEmail;
    @NonNull
    public final android.widget.RelativeLayout rlUserCenterBindEmail;
    protected FragmentUserCenterBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBindEmailNext
        , com.briririo.smarthome.base.wiget.CommonItem ciBindEmail
        , android.widget.RelativeLayout rlUserCenterBindEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBindEmailNext = btnBindEmailNext;
        this.ciBindEmail = ciBindEmail;
        this.rlUserCenterBindEmail = rlUserCenterBindEmail;
    }
    @NonNull
    public static FragmentUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_email, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserCenterBindEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_email, null, false, component);
    }
    @NonNull
    public static FragmentUserCenterBindEmailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserCenterBindEmailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentUserCenterBindEmailBinding)bind(component, view, R.layout.fragment_user_center_bind_email);
    }
}
