/*
 * Exposes the eight id'd views of R.layout.fragment_condition_info_list as final typed fields,
 * among them a CustomSettingItem and a CardView. Static inflate and bind methods hand the layout
 * id to ViewDataBinding, which picks the concrete binding and runs its constructor; that
 * constructor calls the protected one here to store the views. Calls without a component fall
 * through to DataBindingUtil.getDefaultComponent(), so the shorter forms act like the longer ones
 * given the default.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_condition_info_list: the views with an id; it declares no variables.
 */
public abstract class FragmentConditionInfoListBinding extends ViewDataBinding {
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem CSITriggerType;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConditionInfoList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final androidx.cardview.widget.CardView triggerTypeContainer;
    @NonNull
    public final android.widget.TextView tvNothingCondition;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Parameters are in the same order as the fields, so callers must pass views in this order,
     * whatever slot they came from.
     */
    protected FragmentConditionInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.briririo.smarthome.base.wiget.CustomSettingItem CSITriggerType
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , androidx.recyclerview.widget.RecyclerView rvConditionInfoList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , androidx.cardview.widget.CardView triggerTypeContainer
        , android.widget.TextView tvNothingCondition
        , android.widget.TextView tvToolbarTitle
    ) {
        // The count of observable local fields goes to ViewDataBinding before any field is set;
        // the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.CSITriggerType = CSITriggerType;
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.rvConditionInfoList = rvConditionInfoList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.triggerTypeContainer = triggerTypeContainer;
        this.tvNothingCondition = tvNothingCondition;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentConditionInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the given inflater and returns the binding
        // bound to its root; attachToRoot decides whether that root is added to root.
        return ViewDataBinding.<FragmentConditionInfoListBinding>inflateInternal(inflater, R.layout.fragment_condition_info_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConditionInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionInfoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the new tree stands alone and the caller must add it to a
        // container.
        return ViewDataBinding.<FragmentConditionInfoListBinding>inflateInternal(inflater, R.layout.fragment_condition_info_list, null, false, component);
    }
    @NonNull
    public static FragmentConditionInfoListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConditionInfoListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view's tree comes from
        // fragment_condition_info_list.
        return (FragmentConditionInfoListBinding)bind(component, view, R.layout.fragment_condition_info_list);
    }
}
