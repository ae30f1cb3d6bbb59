package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.recycler_item_home_invite_manage: the views with an id; it declares no variables.
 */
public abstract class RecyclerItemHomeInviteManageBinding extends ViewDataBinding {
    protected RecyclerItemHomeInviteManageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static RecyclerItemHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerItemHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemHomeInviteManageBinding>inflateInternal(inflater, R.layout.recycler_item_home_invite_manage, root, attachToRoot, component);
    }
    @NonNull
    public static RecyclerItemHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecyclerItemHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemHomeInviteManageBinding>inflateInternal(inflater, R.layout.recycler_item_home_invite_manage, null, false, component);
    }
    @NonNull
    public static RecyclerItemHomeInviteManageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecyclerItemHomeInviteManageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RecyclerItemHomeInviteManageBinding)bind(component, view, R.layout.recycler_item_home_invite_manage);
    }
}
