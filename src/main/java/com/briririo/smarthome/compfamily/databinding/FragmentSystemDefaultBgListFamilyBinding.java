/*
 * Binds R.layout.fragment_system_default_bg_list_family, a layout with no views carrying ids, so
 * it exposes no view fields and gives access only to the inflated root. The static factories
 * inflate that layout or wrap an existing root. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_system_default_bg_list_family: the views with an id; it declares no variables.
 */
public abstract class FragmentSystemDefaultBgListFamilyBinding extends ViewDataBinding {
    /**
     * Takes no views at all; FragmentSystemDefaultBgListFamilyBindingImpl passes 0 as the local
     * field count.
     */
    protected FragmentSystemDefaultBgListFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentSystemDefaultBgListFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root only lends layout params unless attachToRoot is true, in which case the inflated
        // layout is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSystemDefaultBgListFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed layout id ensures every binding made here refers to
        // fragment_system_default_bg_list_family.
        return ViewDataBinding.<FragmentSystemDefaultBgListFamilyBinding>inflateInternal(inflater, R.layout.fragment_system_default_bg_list_family, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSystemDefaultBgListFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSystemDefaultBgListFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root is detached and has no layout params taken
        // from a parent.
        return ViewDataBinding.<FragmentSystemDefaultBgListFamilyBinding>inflateInternal(inflater, R.layout.fragment_system_default_bg_list_family, null, false, component);
    }
    @NonNull
    public static FragmentSystemDefaultBgListFamilyBinding bind(@NonNull android.view.View view) {
        // view must be the root of this layout, which is wrapped without inflating anything.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSystemDefaultBgListFamilyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSystemDefaultBgListFamilyBinding)bind(component, view, R.layout.fragment_system_default_bg_list_family);
    }
}
