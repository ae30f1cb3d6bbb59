/*
 * Exposes the five views with ids in R.layout.item_family_device_list as final fields: a card
 * background, an icon, a status image and two text views. The static factories either inflate that
 * layout or wrap an existing root, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating. ItemFamilyDeviceListBindingImpl
 * resolves the views and passes them to the protected constructor, which assigns each field once.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.item_family_device_list: the views with an id; it declares no variables.
 */
public abstract class ItemFamilyDeviceListBinding extends ViewDataBinding {
    /**
     * Holds a CardView even though its name starts with fl. The layout must use a CardView for
     * this id, or the subclass cast fails.
     */
    @NonNull
    public final androidx.cardview.widget.CardView flDeviceItemBg;
    /**
     * Typed as SimpleDraweeView, so the layout must declare that class for ivDeviceIcon.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivDeviceIcon;
    @NonNull
    public final android.widget.ImageView ivOnlineTips;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvDeviceSubDesc;
    /**
     * The parameters are ordered by field name, but the subclass reads them from slots 4, 3, 5, 1
     * and 2.
     */
    protected ItemFamilyDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView flDeviceItemBg
        , com.facebook.drawee.view.SimpleDraweeView ivDeviceIcon
        , android.widget.ImageView ivOnlineTips
        , android.widget.TextView tvDeviceName
        , android.widget.TextView tvDeviceSubDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flDeviceItemBg = flDeviceItemBg;
        this.ivDeviceIcon = ivDeviceIcon;
        this.ivOnlineTips = ivOnlineTips;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceSubDesc = tvDeviceSubDesc;
    }
    @NonNull
    public static ItemFamilyDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a parent supplied, the item's root gets layout params from it. attachToRoot decides
        // whether the item is also added to the parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFamilyDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed R.layout.item_family_device_list id means these factories only produce
        // bindings for this item layout.
        return ViewDataBinding.<ItemFamilyDeviceListBinding>inflateInternal(inflater, R.layout.item_family_device_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFamilyDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFamilyDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so any layout params from a parent are not resolved when the
        // item view is created.
        return ViewDataBinding.<ItemFamilyDeviceListBinding>inflateInternal(inflater, R.layout.item_family_device_list, null, false, component);
    }
    @NonNull
    public static ItemFamilyDeviceListBinding bind(@NonNull android.view.View view) {
        // Wraps an existing item view, which must be the root of this layout, instead of inflating
        // a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFamilyDeviceListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemFamilyDeviceListBinding)bind(component, view, R.layout.item_family_device_list);
    }
}
