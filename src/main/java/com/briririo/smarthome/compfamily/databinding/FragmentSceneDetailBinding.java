/*
 * Holds typed references to the scene detail screen's ten views with ids, and offers inflate and
 * bind entry points for R.layout.fragment_scene_detail. The views include the Toolbar
 * tbCommonToolbar with tvToolbarTitle and ivToolbarRightIcon, the RecyclerViews
 * rvSceneActionInfoList and rvSceneConditionInfoList, and the TextViews tvNothingAction and
 * tvNothingCondition. Each default-component overload forwards to a deprecated one with an
 * explicit component, and that one calls ViewDataBinding.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_scene_detail: the views with an id; it declares no variables.
 */
public abstract class FragmentSceneDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSceneDetailBg;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSceneActionInfoList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSceneConditionInfoList;
    /**
     * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final android.widget.TextView tvNothingAction;
    @NonNull
    public final android.widget.TextView tvNothingCondition;
    @NonNull
    public final android.widget.TextView tvSceneConditionTrigger;
    @NonNull
    public final android.widget.TextView tvSceneName;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Parameters run in alphabetical order of field name, ten views in all. A subclass must pass
     * its views in exactly this order. Two ImageViews, two RecyclerViews and five TextViews share
     * types, so a swap compiles and puts a view in the wrong field.
     */
    protected FragmentSceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSceneDetailBg
        , android.widget.ImageView ivToolbarRightIcon
        , androidx.recyclerview.widget.RecyclerView rvSceneActionInfoList
        , androidx.recyclerview.widget.RecyclerView rvSceneConditionInfoList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , android.widget.TextView tvNothingAction
        , android.widget.TextView tvNothingCondition
        , android.widget.TextView tvSceneConditionTrigger
        , android.widget.TextView tvSceneName
        , android.widget.TextView tvToolbarTitle
    ) {
        // The superclass keeps the root view and the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSceneDetailBg = ivSceneDetailBg;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.rvSceneActionInfoList = rvSceneActionInfoList;
        this.rvSceneConditionInfoList = rvSceneConditionInfoList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvNothingAction = tvNothingAction;
        this.tvNothingCondition = tvNothingCondition;
        this.tvSceneConditionTrigger = tvSceneConditionTrigger;
        this.tvSceneName = tvSceneName;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentSceneDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false lets root only provide layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSceneDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class, so the unchecked cast relies on it.
        return ViewDataBinding.<FragmentSceneDetailBinding>inflateInternal(inflater, R.layout.fragment_scene_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSceneDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as passing a null root and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSceneDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSceneDetailBinding>inflateInternal(inflater, R.layout.fragment_scene_detail, null, false, component);
    }
    @NonNull
    public static FragmentSceneDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSceneDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an existing view of this layout in a new binding, found through the layout id, and
        // casts it to this class.
        return (FragmentSceneDetailBinding)bind(component, view, R.layout.fragment_scene_detail);
    }
}
