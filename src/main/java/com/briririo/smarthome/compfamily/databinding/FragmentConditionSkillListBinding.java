/*
 * Stores the seven id'd views of R.layout.fragment_condition_skill_list as final typed fields,
 * including two buttons and a TitleTextView, and supplies static inflate and bind entry points.
 * Each entry point passes the layout id to ViewDataBinding, which creates the concrete binding.
 * That binding's constructor locates the views and hands them to the protected constructor here.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_condition_skill_list: the views with an id; it declares no variables.
 */
public abstract class FragmentConditionSkillListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConditionSkillList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView tvSceneConditionProTitle;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Views are passed by position, and the two Button parameters share a type, so swapping
     * btnDelete and btnNext would still compile and mix them up.
     */
    protected FragmentConditionSkillListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , androidx.recyclerview.widget.RecyclerView rvConditionSkillList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , com.briririo.smarthome.base.wiget.TitleTextView tvSceneConditionProTitle
        , android.widget.TextView tvToolbarTitle
    ) {
        // ViewDataBinding receives the count of observable fields first; 0 from the Impl means
        // none.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.rvConditionSkillList = rvConditionSkillList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvSceneConditionProTitle = tvSceneConditionProTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentConditionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so the three-argument form can serve as the usual entry
        // point.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_condition_skill_list with the caller's inflater; when attachToRoot is
        // false, root only shapes the layout parameters of the result.
        return ViewDataBinding.<FragmentConditionSkillListBinding>inflateInternal(inflater, R.layout.fragment_condition_skill_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConditionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionSkillListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false attach, nothing shapes the root's layout parameters and
        // nothing is attached.
        return ViewDataBinding.<FragmentConditionSkillListBinding>inflateInternal(inflater, R.layout.fragment_condition_skill_list, null, false, component);
    }
    @NonNull
    public static FragmentConditionSkillListBinding bind(@NonNull android.view.View view) {
        // For a view tree that is already on screen or was inflated elsewhere; no new views are
        // created.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConditionSkillListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view belongs to fragment_condition_skill_list.
        return (FragmentConditionSkillListBinding)bind(component, view, R.layout.fragment_condition_skill_list);
    }
}
