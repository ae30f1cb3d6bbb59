/*
 * Exposes the card, icon, switch and name views of the item_family_scene_list layout as final
 * fields, and offers static inflate and bind factories for it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, which yields the concrete
 * subclass that fills the fields. Callers get it back typed as this class. Overloads without a
 * component argument pass DataBindingUtil's default component, and those taking one are marked
 * deprecated.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.item_family_scene_list: the views with an id; it declares no variables.
 */
public abstract class ItemFamilySceneListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardSceneItemBg;
    @NonNull
    public final android.widget.ImageView ivSceneIcon;
    @NonNull
    public final com.briririo.smarthome.base.wiget.UISwitchButton scSceneSwitch;
    @NonNull
    public final android.widget.TextView tvSceneName;
    /**
     * Keeps the four views in the order of its parameters, which is not the order of their slots
     * in the subclass's bindings array.
     */
    protected ItemFamilySceneListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardSceneItemBg
        , android.widget.ImageView ivSceneIcon
        , com.briririo.smarthome.base.wiget.UISwitchButton scSceneSwitch
        , android.widget.TextView tvSceneName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSceneItemBg = cardSceneItemBg;
        this.ivSceneIcon = ivSceneIcon;
        this.scSceneSwitch = scSceneSwitch;
        this.tvSceneName = tvSceneName;
    }
    /**
     * Inflates under root and attaches the result only when attachToRoot is true; when root is
     * non-null, its layout parameters apply either way.
     */
    @NonNull
    public static ItemFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFamilySceneListBinding>inflateInternal(inflater, R.layout.item_family_scene_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses no parent and does not attach, so the root view is created without parent layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static ItemFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFamilySceneListBinding>inflateInternal(inflater, R.layout.item_family_scene_list, null, false, component);
    }
    @NonNull
    public static ItemFamilySceneListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFamilySceneListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemFamilySceneListBinding)bind(component, view, R.layout.item_family_scene_list);
    }
}
