/*
 * Exposes the three views with ids in R.layout.item_family_member_edittext, an email input, a
 * delete icon and an inner LinearLayout, as final fields. The static factories inflate that layout
 * or wrap an existing root, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before calling the deprecated ones, which pass the layout
 * id to ViewDataBinding.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.item_family_member_edittext: the views with an id; it declares no variables.
 */
public abstract class ItemFamilyMemberEdittextBinding extends ViewDataBinding {
    /**
     * Must be an EditText in the layout, or the cast in ItemFamilyMemberEdittextBindingImpl fails.
     */
    @NonNull
    public final android.widget.EditText etMemberEmail;
    @NonNull
    public final android.widget.ImageView ivDeleteIcon;
    /**
     * A LinearLayout with its own id, taken from slot 3. It is separate from the root, which is
     * also a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout llCommonLayout;
    /**
     * The subclass passes the views in slot order 1, 2, 3, which here matches the parameter order.
     */
    protected ItemFamilyMemberEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etMemberEmail
        , android.widget.ImageView ivDeleteIcon
        , android.widget.LinearLayout llCommonLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMemberEmail = etMemberEmail;
        this.ivDeleteIcon = ivDeleteIcon;
        this.llCommonLayout = llCommonLayout;
    }
    @NonNull
    public static ItemFamilyMemberEdittextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. root only provides layout params unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFamilyMemberEdittextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFamilyMemberEdittextBinding>inflateInternal(inflater, R.layout.item_family_member_edittext, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFamilyMemberEdittextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFamilyMemberEdittextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
        return ViewDataBinding.<ItemFamilyMemberEdittextBinding>inflateInternal(inflater, R.layout.item_family_member_edittext, null, false, component);
    }
    @NonNull
    public static ItemFamilyMemberEdittextBinding bind(@NonNull android.view.View view) {
        // Wraps a view that must already be the root of this layout; nothing is inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFamilyMemberEdittextBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemFamilyMemberEdittextBinding)bind(component, view, R.layout.item_family_member_edittext);
    }
}
