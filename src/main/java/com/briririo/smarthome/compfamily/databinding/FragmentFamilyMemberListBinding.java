/*
 * Wraps the member list screen, whose only view with an id is the RecyclerView rvMemberList, and
 * provides inflate and bind entry points for R.layout.fragment_family_member_list. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which call ViewDataBinding directly.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_member_list: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyMemberListBinding extends ViewDataBinding {
    /**
     * Set once by the constructor, from slot 1 of the subclass's array.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMemberList;
    protected FragmentFamilyMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvMemberList
    ) {
        // The subclass passes 0 here, so no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMemberList = rvMemberList;
    }
    @NonNull
    public static FragmentFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout parameters and the view stays
        // unattached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyMemberListBinding>inflateInternal(inflater, R.layout.fragment_family_member_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Builds the tree with no parent and no attaching, through the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyMemberListBinding>inflateInternal(inflater, R.layout.fragment_family_member_list, null, false, component);
    }
    @NonNull
    public static FragmentFamilyMemberListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyMemberListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds the binding for an existing view of this layout, identified by its layout id, and
        // casts the result.
        return (FragmentFamilyMemberListBinding)bind(component, view, R.layout.fragment_family_member_list);
    }
}
