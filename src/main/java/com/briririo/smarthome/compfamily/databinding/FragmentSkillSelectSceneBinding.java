/*
 * Exposes the six views with ids in R.layout.fragment_skill_select_scene as final fields, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * The factories without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * FragmentSkillSelectSceneBindingImpl looks up the views and hands them in through the protected
 * constructor, so each field is set once and never reassigned.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_skill_select_scene: the views with an id; it declares no variables.
 */
public abstract class FragmentSkillSelectSceneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final android.widget.LinearLayout llNoDataTips;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectSceneList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, which matches its
     * onFieldChange never reporting a change.
     */
    protected FragmentSkillSelectSceneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , android.widget.LinearLayout llNoDataTips
        , androidx.recyclerview.widget.RecyclerView rvSelectSceneList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , android.widget.TextView tvToolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.llNoDataTips = llNoDataTips;
        this.rvSelectSceneList = rvSelectSceneList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentSkillSelectSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The view passed as root only supplies layout params for the inflated root, unless
        // attachToRoot is true; then the inflated layout is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSelectSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here is what ties this class to fragment_skill_select_scene, so the
        // binding returned always belongs to that layout.
        return ViewDataBinding.<FragmentSkillSelectSceneBinding>inflateInternal(inflater, R.layout.fragment_skill_select_scene, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSkillSelectSceneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a parent and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSelectSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSkillSelectSceneBinding>inflateInternal(inflater, R.layout.fragment_skill_select_scene, null, false, component);
    }
    @NonNull
    public static FragmentSkillSelectSceneBinding bind(@NonNull android.view.View view) {
        // Does not inflate anything: view must be the root of a layout already inflated from
        // fragment_skill_select_scene.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSkillSelectSceneBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSkillSelectSceneBinding)bind(component, view, R.layout.fragment_skill_select_scene);
    }
}
