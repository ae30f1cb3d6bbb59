/*
 * Declares the typed handle for the skill member selection layout: delete and next buttons, a
 * member RecyclerView, a TitleTextView heading and the toolbar views. The protected constructor
 * stores views that a subclass has already resolved by id. The static inflate and bind methods are
 * all keyed by R.layout.fragment_skill_select_member, and ViewDataBinding returns the concrete
 * binding. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated forms.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_skill_select_member: the views with an id; it declares no variables.
 */
public abstract class FragmentSkillSelectMemberBinding extends ViewDataBinding {
    /**
     * The view fields are final, so they are fixed for the life of the binding.
     */
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    /**
     * The binding sets no adapter or layout manager on this list; callers must set them.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectMemberList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView tvPushSelectMemberTitle;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Subclasses pass the views in this exact order, with the number of observed fields.
     */
    protected FragmentSkillSelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , androidx.recyclerview.widget.RecyclerView rvSelectMemberList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , com.briririo.smarthome.base.wiget.TitleTextView tvPushSelectMemberTitle
        , android.widget.TextView tvToolbarTitle
    ) {
        // The superclass constructor runs before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.rvSelectMemberList = rvSelectMemberList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvPushSelectMemberTitle = tvPushSelectMemberTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentSkillSelectMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot does nothing and no parent layout parameters are
        // applied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSelectMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and view mapping both go through inflateInternal, keyed by the layout id.
        return ViewDataBinding.<FragmentSkillSelectMemberBinding>inflateInternal(inflater, R.layout.fragment_skill_select_member, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSkillSelectMemberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, leaving the view detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSelectMemberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSkillSelectMemberBinding>inflateInternal(inflater, R.layout.fragment_skill_select_member, null, false, component);
    }
    @NonNull
    public static FragmentSkillSelectMemberBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSkillSelectMemberBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Valid only for a view from fragment_skill_select_member, since that layout id selects
        // the binding type.
        return (FragmentSkillSelectMemberBinding)bind(component, view, R.layout.fragment_skill_select_member);
    }
}
