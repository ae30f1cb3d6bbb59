package com.briririo.smarthome.compusercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

/**
 * Binding of R.layout.fragment_user_center_bind_phone_validation: the views with an id; it declares no variables.
 */
public abstract class FragmentUserCenterBindPhoneValidationBinding extends ViewDataBinding {
    protected FragmentUserCenterBindPhoneValidationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentUserCenterBindPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserCenterBindPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterBindPhoneValidationBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_phone_validation, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserCenterBindPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserCenterBindPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterBindPhoneValidationBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_phone_validation, null, false, component);
    }
    @NonNull
    public static FragmentUserCenterBindPhoneValidationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserCenterBindPhoneValidationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentUserCenterBindPhoneValidationBinding)bind(component, view, R.layout.fragment_user_center_bind_phone_validation);
    }
}
