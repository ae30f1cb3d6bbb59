/*
 * Exposes the four id-bearing views of the item_family_member_list layout as final fields, and
 * offers static factories that inflate that layout or bind a view already inflated from it. Each
 * factory ends in ViewDataBinding's inflateInternal or bind with this layout id. The object
 * returned is the concrete subclass that the library maps to the layout, and that subclass fills
 * these fields. The overloads without a component pass DataBindingUtil's default one.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.item_family_member_list: the views with an id; it declares no variables.
 */
public abstract class ItemFamilyMemberListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout flFamilyListItem;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivMemberHeadIcon;
    @NonNull
    public final android.widget.TextView tvMemberName;
    @NonNull
    public final android.widget.TextView tvRole;
    /**
     * Stores the views exactly as the subclass passes them, already cast from its bindings array;
     * _localFieldCount goes to the superclass unchanged.
     */
    protected ItemFamilyMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout flFamilyListItem
        , com.facebook.drawee.view.SimpleDraweeView ivMemberHeadIcon
        , android.widget.TextView tvMemberName
        , android.widget.TextView tvRole
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFamilyListItem = flFamilyListItem;
        this.ivMemberHeadIcon = ivMemberHeadIcon;
        this.tvMemberName = tvMemberName;
        this.tvRole = tvRole;
    }
    /**
     * With attachToRoot false, root only lends its layout parameters and the returned view is not
     * added to it.
     */
    @NonNull
    public static ItemFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFamilyMemberListBinding>inflateInternal(inflater, R.layout.item_family_member_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the inflated root gets no parent layout parameters and
     * stays detached.
     */
    @Deprecated
    @NonNull
    public static ItemFamilyMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFamilyMemberListBinding>inflateInternal(inflater, R.layout.item_family_member_list, null, false, component);
    }
    /**
     * Takes the root view of an item_family_member_list inflation and returns its binding typed as
     * this class.
     */
    @NonNull
    public static ItemFamilyMemberListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFamilyMemberListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemFamilyMemberListBinding)bind(component, view, R.layout.item_family_member_list);
    }
}
