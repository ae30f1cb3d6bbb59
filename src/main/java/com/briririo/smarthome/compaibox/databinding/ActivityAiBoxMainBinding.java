/*
 * Gives typed access to the activity_ai_box_main layout, whose root LinearLayout is exposed as
 * flFragmentContainer. Each static inflate or bind overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin that takes the
 * component as an Object. That twin passes the layout id to ViewDataBinding, which builds the view
 * tree, or finds the existing binding, and returns it cast to this type.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaibox.R;

public abstract class ActivityAiBoxMainBinding extends ViewDataBinding {
    /**
     * ActivityAiBoxMainBindingImpl passes the layout's root view here (binding slot 0), so this
     * field and getRoot() refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout flFragmentContainer;

    protected ActivityAiBoxMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout flFragmentContainer) {
        // _localFieldCount is the number of observable fields ViewDataBinding must watch; the Impl
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flFragmentContainer = flFragmentContainer;
    }

    @NonNull
    public static ActivityAiBoxMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityAiBoxMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters for the new root view.
        return ViewDataBinding.<ActivityAiBoxMainBinding>inflateInternal(inflater, R.layout.activity_ai_box_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAiBoxMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityAiBoxMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with attachToRoot false leaves the inflated view without a parent, so the
        // caller must add it to a container.
        return ViewDataBinding.<ActivityAiBoxMainBinding>inflateInternal(inflater, R.layout.activity_ai_box_main, null, false, component);
    }

    @NonNull
    public static ActivityAiBoxMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static ActivityAiBoxMainBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the layout id decides which binding class ViewDataBinding
        // produces for the view.
        return (ActivityAiBoxMainBinding)bind(component, view, R.layout.activity_ai_box_main);
    }
}
