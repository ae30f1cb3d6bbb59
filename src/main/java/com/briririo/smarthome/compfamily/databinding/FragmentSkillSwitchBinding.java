/*
 * Exposes the seven views with ids in R.layout.fragment_skill_switch, including two buttons and a
 * list, as final fields that are set once by the protected constructor. The static factories
 * either inflate that layout or wrap an existing root. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, which pass the
 * layout id on to ViewDataBinding.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_skill_switch: the views with an id; it declares no variables.
 */
public abstract class FragmentSkillSwitchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSkillSwitchList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    /**
     * Typed as TitleTextView rather than a plain TextView. The layout must use that class for this
     * id, or the cast in FragmentSkillSwitchBindingImpl fails.
     */
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView tvSkillSwitchSkillTitle;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * The parameters follow field order, not slot order: btnDelete comes first here but is slot 6
     * in the subclass, so reordering views means matching the casts by type and name.
     */
    protected FragmentSkillSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , androidx.recyclerview.widget.RecyclerView rvSkillSwitchList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , com.briririo.smarthome.base.wiget.TitleTextView tvSkillSwitchSkillTitle
        , android.widget.TextView tvToolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.rvSkillSwitchList = rvSkillSwitchList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvSkillSwitchSkillTitle = tvSkillSwitchSkillTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentSkillSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root only provides layout params for the inflated view
        // unless attachToRoot is true, in which case the view is also added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fixed R.layout.fragment_skill_switch id means these factories can only produce
        // bindings for that layout.
        return ViewDataBinding.<FragmentSkillSwitchBinding>inflateInternal(inflater, R.layout.fragment_skill_switch, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSkillSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, so the caller must add the returned root to the
        // hierarchy itself.
        return ViewDataBinding.<FragmentSkillSwitchBinding>inflateInternal(inflater, R.layout.fragment_skill_switch, null, false, component);
    }
    @NonNull
    public static FragmentSkillSwitchBinding bind(@NonNull android.view.View view) {
        // view must already be the root of an inflated fragment_skill_switch layout; nothing is
        // inflated here.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSkillSwitchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSkillSwitchBinding)bind(component, view, R.layout.fragment_skill_switch);
    }
}
