/*
 * Typed holder for the views of the add-name fragment layout: a save button, a CommonItem and a
 * LinearLayout. Its static factories inflate that layout or bind an existing view from it. The
 * factories without a component argument forward the default DataBindingComponent to their
 * deprecated twins. Those twins reach ViewDataBinding, which returns a
 * FragmentFamilyAddNameBindingImpl that fills these fields through the constructor.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_add_name: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyAddNameBinding extends ViewDataBinding {
    /**
     * The fields are final and are set only in the constructor, so they stay the same for the life
     * of the binding.
     */
    @NonNull
    public final android.widget.Button btnNameSave;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciNickName;
    @NonNull
    public final android.widget.LinearLayout llFamilyAddNickName;
    /**
     * FragmentFamilyAddNameBindingImpl passes views cast from its slot array in this order:
     * button, CommonItem, then LinearLayout.
     */
    protected FragmentFamilyAddNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNameSave
        , com.briririo.smarthome.base.wiget.CommonItem ciNickName
        , android.widget.LinearLayout llFamilyAddNickName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNameSave = btnNameSave;
        this.ciNickName = ciNickName;
        this.llFamilyAddNickName = llFamilyAddNickName;
    }
    @NonNull
    public static FragmentFamilyAddNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot set to true, the new layout becomes a child of root. Otherwise root
        // only lends layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyAddNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id given here decides which binding class ViewDataBinding creates. The result
        // is cast to this type.
        return ViewDataBinding.<FragmentFamilyAddNameBinding>inflateInternal(inflater, R.layout.fragment_family_add_name, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyAddNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached and with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyAddNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyAddNameBinding>inflateInternal(inflater, R.layout.fragment_family_add_name, null, false, component);
    }
    @NonNull
    public static FragmentFamilyAddNameBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already on screen, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyAddNameBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view has to come from R.layout.fragment_family_add_name for the cast to hold.
        return (FragmentFamilyAddNameBinding)bind(component, view, R.layout.fragment_family_add_name);
    }
}
