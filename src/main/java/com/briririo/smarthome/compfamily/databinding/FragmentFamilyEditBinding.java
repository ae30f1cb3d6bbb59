/*
 * Typed holder for the views of the family-edit fragment layout: save and delete buttons, a
 * CardViewCommonItem nickname row, a SimpleDraweeView background and a LinearLayout. Static
 * factories inflate that layout or attach to a view already inflated from it. Each overload
 * without a component passes the default DataBindingComponent to its deprecated twin. That twin
 * calls ViewDataBinding, and the binding returned fills these fields through the protected
 * constructor.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_edit: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyEditBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned once in the constructor.
     */
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CardViewCommonItem ciNickname;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivFamilyBg;
    @NonNull
    public final android.widget.LinearLayout llFamilyAddNickName;
    /**
     * A subclass must pass the views in this order, btnDelete, btnSave, ciNickname, ivFamilyBg,
     * llFamilyAddNickName, whatever slot each view has in its own array.
     */
    protected FragmentFamilyEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnSave
        , com.briririo.smarthome.base.wiget.CardViewCommonItem ciNickname
        , com.facebook.drawee.view.SimpleDraweeView ivFamilyBg
        , android.widget.LinearLayout llFamilyAddNickName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.ciNickname = ciNickname;
        this.ivFamilyBg = ivFamilyBg;
        this.llFamilyAddNickName = llFamilyAddNickName;
    }
    @NonNull
    public static FragmentFamilyEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated layout is added to root. If it is false, root
        // provides only layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create. The result is cast to this
        // type.
        return ViewDataBinding.<FragmentFamilyEditBinding>inflateInternal(inflater, R.layout.fragment_family_edit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Because of the null and false arguments, the caller decides where the returned root view
        // goes.
        return ViewDataBinding.<FragmentFamilyEditBinding>inflateInternal(inflater, R.layout.fragment_family_edit, null, false, component);
    }
    @NonNull
    public static FragmentFamilyEditBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was inflated earlier from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyEditBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from R.layout.fragment_family_edit.
        return (FragmentFamilyEditBinding)bind(component, view, R.layout.fragment_family_edit);
    }
}
