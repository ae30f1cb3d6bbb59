/*
 * Holds typed references to the member detail screen's views and offers the usual ways to obtain
 * them. The inflate overloads build the view tree from R.layout.fragment_family_member_detail, and
 * bind wraps a view tree that already exists. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which does the work
 * through ViewDataBinding. FragmentFamilyMemberDetailBindingImpl supplies the views to the
 * constructor.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_member_detail: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyMemberDetailBinding extends ViewDataBinding {
    /**
     * The fields are final and are set once by the constructor from the views the subclass found
     * by id.
     */
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciAccount;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem ciInviteStatus;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivMemberHeadIcon;
    @NonNull
    public final android.widget.TextView tvMemberName;
    /**
     * Parameters are in alphabetical order of field name. A subclass must pass its array slots in
     * this order, whatever their slot numbers.
     */
    protected FragmentFamilyMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , com.briririo.smarthome.base.wiget.CustomSettingItem ciAccount
        , com.briririo.smarthome.base.wiget.CustomSettingItem ciInviteStatus
        , com.facebook.drawee.view.SimpleDraweeView ivMemberHeadIcon
        , android.widget.TextView tvMemberName
    ) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.ciAccount = ciAccount;
        this.ciInviteStatus = ciInviteStatus;
        this.ivMemberHeadIcon = ivMemberHeadIcon;
        this.tvMemberName = tvMemberName;
    }
    @NonNull
    public static FragmentFamilyMemberDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot goes to the inflater. When it is false, root only supplies layout
        // parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyMemberDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is unchecked, and the binding class comes from the layout id, so the id and
        // this class must stay matched.
        return ViewDataBinding.<FragmentFamilyMemberDetailBinding>inflateInternal(inflater, R.layout.fragment_family_member_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyMemberDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyMemberDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the new root gets no layout parameters from one and is not attached.
        return ViewDataBinding.<FragmentFamilyMemberDetailBinding>inflateInternal(inflater, R.layout.fragment_family_member_detail, null, false, component);
    }
    @NonNull
    public static FragmentFamilyMemberDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyMemberDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds the binding for an existing view through this layout id; the result is cast to
        // this class, so the view should come from this layout.
        return (FragmentFamilyMemberDetailBinding)bind(component, view, R.layout.fragment_family_member_detail);
    }
}
