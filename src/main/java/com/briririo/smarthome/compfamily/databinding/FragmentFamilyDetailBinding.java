/*
 * Typed holder for the views of the family-detail fragment layout: a SimpleDraweeView background
 * and four MyCardView tiles. Static factories either inflate the layout or attach to an existing
 * view of it. Each overload without a component argument supplies the default DataBindingComponent
 * and delegates to its deprecated twin. That twin calls ViewDataBinding, which builds a
 * FragmentFamilyDetailBindingImpl, and that class sets the fields below through the protected
 * constructor.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_detail: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyDetailBinding extends ViewDataBinding {
    /**
     * Set once in the constructor. It holds the view object itself and does not own any image
     * state.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivFamilyBg;
    @NonNull
    public final com.briririo.smarthome.base.wiget.MyCardView mvDevices;
    @NonNull
    public final com.briririo.smarthome.base.wiget.MyCardView mvMember;
    @NonNull
    public final com.briririo.smarthome.base.wiget.MyCardView mvScene;
    @NonNull
    public final com.briririo.smarthome.base.wiget.MyCardView mvSecurity;
    /**
     * FragmentFamilyDetailBindingImpl supplies these views in the same order as its slot numbers 1
     * to 5, with a field count of 0.
     */
    protected FragmentFamilyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivFamilyBg
        , com.briririo.smarthome.base.wiget.MyCardView mvDevices
        , com.briririo.smarthome.base.wiget.MyCardView mvMember
        , com.briririo.smarthome.base.wiget.MyCardView mvScene
        , com.briririo.smarthome.base.wiget.MyCardView mvSecurity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFamilyBg = ivFamilyBg;
        this.mvDevices = mvDevices;
        this.mvMember = mvMember;
        this.mvScene = mvScene;
        this.mvSecurity = mvSecurity;
    }
    @NonNull
    public static FragmentFamilyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated layout is added under root. If it is false, root
        // provides only layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_family_detail and returns the binding created for that
        // layout, cast to this type.
        return ViewDataBinding.<FragmentFamilyDetailBinding>inflateInternal(inflater, R.layout.fragment_family_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the caller owns where the returned root view is placed.
        return ViewDataBinding.<FragmentFamilyDetailBinding>inflateInternal(inflater, R.layout.fragment_family_detail, null, false, component);
    }
    @NonNull
    public static FragmentFamilyDetailBinding bind(@NonNull android.view.View view) {
        // For a view that was inflated earlier from this layout. The default component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.fragment_family_detail.
        return (FragmentFamilyDetailBinding)bind(component, view, R.layout.fragment_family_detail);
    }
}
