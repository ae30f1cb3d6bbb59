/*
 * Exposes the fragment_action_info_list layout as a binding with three view fields: a create
 * button, a RecyclerView for the action list and a text view for the empty case. It has no
 * variables, so the fragment drives these views directly after obtaining the binding from inflate
 * or bind. Overloads without a component argument forward to their partners, passing the default
 * binding component.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compfamily.R;

public abstract class FragmentActionInfoListBinding extends ViewDataBinding {

    /**
     * Button in the layout; any click handling has to be attached by the caller, since the binding
     * declares no variables.
     */
    @NonNull
    public final Button btnSceneCreate;

    /**
     * List view; the caller must set its adapter and layout manager, since this binding assigns
     * neither.
     */
    @NonNull
    public final RecyclerView rvActionInfoList;

    /**
     * Text view shown for the no-actions case; the binding leaves its visibility to the caller.
     */
    @NonNull
    public final TextView tvNothingAction;

    /**
     * Stores the three views that the implementing class finds in the inflated layout. The fields
     * are final, so they cannot be replaced after construction.
     */
    protected FragmentActionInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSceneCreate, RecyclerView rvActionInfoList, TextView tvNothingAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSceneCreate = btnSceneCreate;
        this.rvActionInfoList = rvActionInfoList;
        this.tvNothingAction = tvNothingAction;
    }

    @NonNull
    public static FragmentActionInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true. A fragment normally passes
        // false, because the framework attaches the view it returns.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @Deprecated
    @NonNull
    public static FragmentActionInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentActionInfoListBinding>inflateInternal(inflater, R.layout.fragment_action_info_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActionInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @Deprecated
    @NonNull
    public static FragmentActionInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentActionInfoListBinding>inflateInternal(inflater, R.layout.fragment_action_info_list, null, false, component);
    }

    public static FragmentActionInfoListBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_action_info_list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static FragmentActionInfoListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the fragment_action_info_list layout id and casts it to this
        // type.
        return (FragmentActionInfoListBinding)bind(component, view, R.layout.fragment_action_info_list);
    }
}
