/*
 * Declares the typed handle for the scene name layout: one public final field for each view with
 * an id, filled by the protected constructor, plus static inflate and bind entry points. Every
 * entry point is keyed by R.layout.fragment_scene_name and passes the work to ViewDataBinding,
 * which builds the concrete subclass for that layout id. The overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated variants. Callers get the view
 * references without any findViewById of their own.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_scene_name: the views with an id; it declares no variables.
 */
public abstract class FragmentSceneNameBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and keeps that view for the life of the
     * binding.
     */
    @NonNull
    public final android.widget.Button btnNameSave;
    /**
     * CommonItem and TitleTextView are widgets from the base wiget package, so their behaviour is
     * defined there.
     */
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciNameContent;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final android.widget.LinearLayout llFragmentSceneName;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView tvSceneName;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Only subclasses call this; they pass the views already found by id, in this parameter order,
     * together with the number of observed fields.
     */
    protected FragmentSceneNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNameSave
        , com.briririo.smarthome.base.wiget.CommonItem ciNameContent
        , android.widget.ImageView ivToolbarRightIcon
        , android.widget.LinearLayout llFragmentSceneName
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , com.briririo.smarthome.base.wiget.TitleTextView tvSceneName
        , android.widget.TextView tvToolbarTitle
    ) {
        // Hands the component, root and field count to ViewDataBinding before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNameSave = btnNameSave;
        this.ciNameContent = ciNameContent;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.llFragmentSceneName = llFragmentSceneName;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvSceneName = tvSceneName;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentSceneNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has no effect, and the new view gets no layout
        // parameters from a parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSceneNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_scene_name through ViewDataBinding and returns the binding it creates
        // for that layout.
        return ViewDataBinding.<FragmentSceneNameBinding>inflateInternal(inflater, R.layout.fragment_scene_name, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSceneNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is left detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSceneNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSceneNameBinding>inflateInternal(inflater, R.layout.fragment_scene_name, null, false, component);
    }
    @NonNull
    public static FragmentSceneNameBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from fragment_scene_name instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSceneNameBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view really comes from fragment_scene_name, because the
        // lookup is keyed by that layout id.
        return (FragmentSceneNameBinding)bind(component, view, R.layout.fragment_scene_name);
    }
}
