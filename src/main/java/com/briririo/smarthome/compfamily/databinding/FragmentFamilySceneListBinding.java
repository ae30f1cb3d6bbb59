/*
 * Exposes the scene list screen's two views with ids, the LinearLayout llNoDataTips and the
 * RecyclerView rvSceneSecurityList, and gives inflate and bind entry points for
 * R.layout.fragment_family_scene_list. Each default-component overload forwards to a deprecated
 * overload that takes an explicit component.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_scene_list: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilySceneListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llNoDataTips;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSceneSecurityList;
    /**
     * Views come in field-name order, so llNoDataTips is first. FragmentFamilySceneListBindingImpl
     * still maps it to slot 2 and rvSceneSecurityList to slot 1.
     */
    protected FragmentFamilySceneListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llNoDataTips
        , androidx.recyclerview.widget.RecyclerView rvSceneSecurityList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoDataTips = llNoDataTips;
        this.rvSceneSecurityList = rvSceneSecurityList;
    }
    @NonNull
    public static FragmentFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id determines which class is built, so the unchecked cast relies on the two
        // matching.
        return ViewDataBinding.<FragmentFamilySceneListBinding>inflateInternal(inflater, R.layout.fragment_family_scene_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilySceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the tree detached.
        return ViewDataBinding.<FragmentFamilySceneListBinding>inflateInternal(inflater, R.layout.fragment_family_scene_list, null, false, component);
    }
    @NonNull
    public static FragmentFamilySceneListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilySceneListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Creates a binding for a view already inflated from this layout, looked up by its layout
        // id.
        return (FragmentFamilySceneListBinding)bind(component, view, R.layout.fragment_family_scene_list);
    }
}
