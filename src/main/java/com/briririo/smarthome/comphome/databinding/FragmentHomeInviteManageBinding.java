/*
 * Gives typed access to the two identified views of fragment_home_invite_manage, a LinearLayout
 * and a RecyclerView. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the concrete subclass. Its constructor sets both final fields once. There are no
 * binding variables, so the caller fills the list and shows or hides the container itself.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_home_invite_manage: the views with an id; it declares no variables.
 */
public abstract class FragmentHomeInviteManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llMessageData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInviteManage;
    /**
     * The subclass passes the views in this order. The local field count tells ViewDataBinding how
     * many observable fields to track.
     */
    protected FragmentHomeInviteManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llMessageData
        , androidx.recyclerview.widget.RecyclerView rvInviteManage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMessageData = llMessageData;
        this.rvInviteManage = rvInviteManage;
    }
    /**
     * Default-component inflate. With attachToRoot false, the parent only lends layout parameters.
     */
    @NonNull
    public static FragmentHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeInviteManageBinding>inflateInternal(inflater, R.layout.fragment_home_invite_manage, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as inflating with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentHomeInviteManageBinding>inflateInternal(inflater, R.layout.fragment_home_invite_manage, null, false, component);
    }
    @NonNull
    public static FragmentHomeInviteManageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeInviteManageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of a fragment_home_invite_manage tree. The result is cast from
        // the generic ViewDataBinding.
        return (FragmentHomeInviteManageBinding)bind(component, view, R.layout.fragment_home_invite_manage);
    }
}
