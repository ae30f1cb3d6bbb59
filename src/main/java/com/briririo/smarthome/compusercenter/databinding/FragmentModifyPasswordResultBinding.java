package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.fragment_modify_password_result: the views with an id; it declares no variables.
 */
public abstract class FragmentModifyPasswordResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnPwdResult;
    protected FragmentModifyPasswordResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnPwdResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPwdResult = btnPwdResult;
    }
    @NonNull
    public static FragmentModifyPasswordResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentModifyPasswordResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentModifyPasswordResultBinding>inflateInternal(inflater, R.layout.fragment_modify_password_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentModifyPasswordResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentModifyPasswordResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentModifyPasswordResultBinding>inflateInternal(inflater, R.layout.fragment_modify_password_result, null, false, component);
    }
    @NonNull
    public static FragmentModifyPasswordResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentModifyPasswordResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentModifyPasswordResultBinding)bind(component, view, R.layout.fragment_modify_password_result);
    }
}
