/*
 * Holds typed references to the seven id'd views of R.layout.fragment_action_skill_list and offers
 * static ways to get them: inflate builds a new view tree and bind wraps one that already exists.
 * Each route reaches ViewDataBinding, which creates the concrete binding for the layout id; that
 * binding's constructor calls the protected one here to fill the fields. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so callers that supply none get the
 * default.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_action_skill_list: the views with an id; it declares no variables.
 */
public abstract class FragmentActionSkillListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvActionSkillList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView tvSceneActionProTitle;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Sets each final field once from the views the subclass found; _localFieldCount tells
     * ViewDataBinding how many observable fields to watch.
     */
    protected FragmentActionSkillListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , androidx.recyclerview.widget.RecyclerView rvActionSkillList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , com.briririo.smarthome.base.wiget.TitleTextView tvSceneActionProTitle
        , android.widget.TextView tvToolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.rvActionSkillList = rvActionSkillList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvSceneActionProTitle = tvSceneActionProTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentActionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentActionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentActionSkillListBinding>inflateInternal(inflater, R.layout.fragment_action_skill_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentActionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentActionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container until
        // someone adds it.
        return ViewDataBinding.<FragmentActionSkillListBinding>inflateInternal(inflater, R.layout.fragment_action_skill_list, null, false, component);
    }
    @NonNull
    public static FragmentActionSkillListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentActionSkillListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding by this layout id for the given view; the cast assumes that view
        // was inflated from fragment_action_skill_list.
        return (FragmentActionSkillListBinding)bind(component, view, R.layout.fragment_action_skill_list);
    }
}
