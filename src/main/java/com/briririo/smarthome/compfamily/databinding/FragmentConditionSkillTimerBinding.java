/*
 * Declares typed fields for the six id'd views of R.layout.fragment_condition_skill_timer, plus
 * static inflate and bind helpers. The views are a toolbar with its title, a time TextView, a
 * RecyclerView and two buttons. The helpers pass the layout id to ViewDataBinding, which creates
 * the concrete binding; its constructor finds the views and calls the protected constructor here
 * to store them. Forms without a component use DataBindingUtil.getDefaultComponent(). Unlike the
 * list layouts, there is no ivToolbarRightIcon field.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_condition_skill_timer: the views with an id; it declares no variables.
 */
public abstract class FragmentConditionSkillTimerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConditionSkillTimerWeekList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final android.widget.TextView tvConditionSkillTimerTime;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Arguments are positional: btnDelete and btnNext share a type, and so do the two TextViews,
     * so the order here is the only guard against swapping them.
     */
    protected FragmentConditionSkillTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnNext
        , androidx.recyclerview.widget.RecyclerView rvConditionSkillTimerWeekList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , android.widget.TextView tvConditionSkillTimerTime
        , android.widget.TextView tvToolbarTitle
    ) {
        // The observable field count is handed up before the fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.rvConditionSkillTimerWeekList = rvConditionSkillTimerWeekList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvConditionSkillTimerTime = tvConditionSkillTimerTime;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentConditionSkillTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionSkillTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding for its root; attachToRoot decides whether
        // root becomes the parent or only supplies layout parameters.
        return ViewDataBinding.<FragmentConditionSkillTimerBinding>inflateInternal(inflater, R.layout.fragment_condition_skill_timer, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConditionSkillTimerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionSkillTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Builds a standalone tree, with no parent and no attach.
        return ViewDataBinding.<FragmentConditionSkillTimerBinding>inflateInternal(inflater, R.layout.fragment_condition_skill_timer, null, false, component);
    }
    @NonNull
    public static FragmentConditionSkillTimerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConditionSkillTimerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from fragment_condition_skill_timer for the cast to hold.
        return (FragmentConditionSkillTimerBinding)bind(component, view, R.layout.fragment_condition_skill_timer);
    }
}
