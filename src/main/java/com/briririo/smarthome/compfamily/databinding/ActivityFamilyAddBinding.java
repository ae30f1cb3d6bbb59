/*
 * Exposes the activity_family_add layout as a binding with no variables and no view fields, so it
 * is used only to inflate the screen or to wrap an existing root view. Each inflate and bind
 * overload without a component argument forwards to its partner, passing the default binding
 * component.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

public abstract class ActivityFamilyAddBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout exposes none. The subclass passes zero observed
     * fields.
     */
    protected ActivityFamilyAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true; otherwise root supplies
        // layout parameters only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @Deprecated
    @NonNull
    public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyAddBinding>inflateInternal(inflater, R.layout.activity_family_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no parent layout parameters and the
        // caller must add it, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @Deprecated
    @NonNull
    public static ActivityFamilyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyAddBinding>inflateInternal(inflater, R.layout.activity_family_add, null, false, component);
    }

    public static ActivityFamilyAddBinding bind(@NonNull View view) {
        // The view must be the root of an activity_family_add layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ActivityFamilyAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the activity_family_add layout id and casts it to this type.
        return (ActivityFamilyAddBinding)bind(component, view, R.layout.activity_family_add);
    }
}
