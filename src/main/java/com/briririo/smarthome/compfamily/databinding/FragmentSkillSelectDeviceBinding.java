/*
 * Declares the typed handle for the skill device selection layout: two buttons, a device
 * RecyclerView, a no-data LinearLayout, a TitleTextView heading and the toolbar views. The
 * protected constructor stores the views a subclass has already looked up. The static inflate and
 * bind methods all use R.layout.fragment_skill_select_device and let ViewDataBinding create the
 * concrete binding. The overloads without a component supply DataBindingUtil's default component
 * before delegating.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_skill_select_device: the views with an id; it declares no variables.
 */
public abstract class FragmentSkillSelectDeviceBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor.
     */
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    /**
     * The binding neither shows nor hides this view or the RecyclerView; any switch between them
     * is left to the caller.
     */
    @NonNull
    public final android.widget.LinearLayout llNoDataTips;
    /**
     * The binding supplies no adapter or layout manager; callers must set them on this
     * RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectDeviceList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView tvSosSelectDeviceTitle;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Subclasses pass views already found by id, in this parameter order, plus the number of
     * observed fields.
     */
    protected FragmentSkillSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , android.widget.LinearLayout llNoDataTips
        , androidx.recyclerview.widget.RecyclerView rvSelectDeviceList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , com.briririo.smarthome.base.wiget.TitleTextView tvSosSelectDeviceTitle
        , android.widget.TextView tvToolbarTitle
    ) {
        // The superclass is set up before the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.llNoDataTips = llNoDataTips;
        this.rvSelectDeviceList = rvSelectDeviceList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvSosSelectDeviceTitle = tvSosSelectDeviceTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentSkillSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot is ignored and no parent layout parameters are applied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_skill_select_device and returns the binding that ViewDataBinding
        // builds for that layout id.
        return ViewDataBinding.<FragmentSkillSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_skill_select_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSkillSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Matches the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSkillSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_skill_select_device, null, false, component);
    }
    @NonNull
    public static FragmentSkillSelectDeviceBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSkillSelectDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_skill_select_device, since the
        // lookup is keyed by that id.
        return (FragmentSkillSelectDeviceBinding)bind(component, view, R.layout.fragment_skill_select_device);
    }
}
