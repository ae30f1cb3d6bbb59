/*
 * Exposes the member invite screen's six views with ids as final fields, with the standard entry
 * points for R.layout.fragment_family_member_invite. Callers use inflate to build a new tree, with
 * or without a parent, or bind for a tree that already exists. Every non-deprecated overload
 * passes the default component on to its deprecated twin, which calls ViewDataBinding.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_member_invite: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyMemberInviteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final android.widget.LinearLayout llAdd;
    @NonNull
    public final android.widget.LinearLayout llFamilyAddNickName;
    @NonNull
    public final android.widget.LinearLayout llFamilyMemberAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEditTextList;
    @NonNull
    public final android.widget.TextView tvIgnore;
    /**
     * The six views arrive in field-name order from FragmentFamilyMemberInviteBindingImpl. There
     * that order happens to match slot numbers 1 to 6.
     */
    protected FragmentFamilyMemberInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSend
        , android.widget.LinearLayout llAdd
        , android.widget.LinearLayout llFamilyAddNickName
        , android.widget.LinearLayout llFamilyMemberAdd
        , androidx.recyclerview.widget.RecyclerView rvEditTextList
        , android.widget.TextView tvIgnore
    ) {
        // Passes on the observed field count, which the subclass sets to 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.llAdd = llAdd;
        this.llFamilyAddNickName = llFamilyAddNickName;
        this.llFamilyMemberAdd = llFamilyMemberAdd;
        this.rvEditTextList = rvEditTextList;
        this.tvIgnore = tvIgnore;
    }
    @NonNull
    public static FragmentFamilyMemberInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only shapes its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyMemberInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is built, so this unchecked cast relies on it.
        return ViewDataBinding.<FragmentFamilyMemberInviteBinding>inflateInternal(inflater, R.layout.fragment_family_member_invite, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyMemberInviteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyMemberInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyMemberInviteBinding>inflateInternal(inflater, R.layout.fragment_family_member_invite, null, false, component);
    }
    @NonNull
    public static FragmentFamilyMemberInviteBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyMemberInviteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds a binding for an existing view through the layout id. The result is cast to this
        // class, so the view is expected to come from this layout.
        return (FragmentFamilyMemberInviteBinding)bind(component, view, R.layout.fragment_family_member_invite);
    }
}
