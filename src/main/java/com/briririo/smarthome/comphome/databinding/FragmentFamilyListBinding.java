/*
 * Exposes the nine views with ids in the fragment_family_list layout as public final fields, and
 * provides the usual inflate and bind factories for that layout. The subclass constructor looks
 * the views up and hands them to this constructor, which only stores them; no listener, adapter or
 * text is set here, so callers configure every view themselves. The factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding with R.layout.fragment_family_list.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_family_list: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyListBinding extends ViewDataBinding {
    /**
     * clCurrentFamily, clOtherFamily and clEmptyFamily are three distinct containers, and this
     * binding never changes their visibility.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCurrentFamily;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmptyFamily;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOtherFamily;
    @NonNull
    public final android.widget.FrameLayout flCurrentFamilyItem;
    /**
     * SimpleDraweeView is a Fresco image view, so the caller loads its image, for example through
     * setImageURI; this binding sets none.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivFamilyListBg;
    @NonNull
    public final android.widget.ImageView ivFamilyListDetail;
    @NonNull
    public final android.widget.LinearLayout llHomeDeviceEmptyContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFamilyList;
    @NonNull
    public final android.widget.TextView tvFamilyName;
    /**
     * Parameters arrive in alphabetical order of the field names, which differs from the order of
     * their indices in the bindings array, so the subclass must cast and pass each array slot in
     * this parameter order.
     */
    protected FragmentFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCurrentFamily
        , androidx.constraintlayout.widget.ConstraintLayout clEmptyFamily
        , androidx.constraintlayout.widget.ConstraintLayout clOtherFamily
        , android.widget.FrameLayout flCurrentFamilyItem
        , com.facebook.drawee.view.SimpleDraweeView ivFamilyListBg
        , android.widget.ImageView ivFamilyListDetail
        , android.widget.LinearLayout llHomeDeviceEmptyContainer
        , androidx.recyclerview.widget.RecyclerView rvFamilyList
        , android.widget.TextView tvFamilyName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCurrentFamily = clCurrentFamily;
        this.clEmptyFamily = clEmptyFamily;
        this.clOtherFamily = clOtherFamily;
        this.flCurrentFamilyItem = flCurrentFamilyItem;
        this.ivFamilyListBg = ivFamilyListBg;
        this.ivFamilyListDetail = ivFamilyListDetail;
        this.llHomeDeviceEmptyContainer = llHomeDeviceEmptyContainer;
        this.rvFamilyList = rvFamilyList;
        this.tvFamilyName = tvFamilyName;
    }
    @NonNull
    public static FragmentFamilyListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyListBinding>inflateInternal(inflater, R.layout.fragment_family_list, root, attachToRoot, component);
    }
    /**
     * The single-argument inflate uses a null parent and attachToRoot false, so the returned root
     * is left detached.
     */
    @NonNull
    public static FragmentFamilyListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyListBinding>inflateInternal(inflater, R.layout.fragment_family_list, null, false, component);
    }
    @NonNull
    public static FragmentFamilyListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFamilyListBinding)bind(component, view, R.layout.fragment_family_list);
    }
}
