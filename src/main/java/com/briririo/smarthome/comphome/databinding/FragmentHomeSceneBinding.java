/*
 * Exposes the tab strip and ViewPager of the fragment_home_scene layout as final, non-null fields.
 * Any linking between the two is left to the caller. The static inflate and bind methods pass
 * R.layout.fragment_home_scene to ViewDataBinding, which creates the concrete binding. Its
 * constructor sets both fields once. The layout declares no variables, so the binding carries only
 * these two view references.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_home_scene: the views with an id; it declares no variables.
 */
public abstract class FragmentHomeSceneBinding extends ViewDataBinding {
    @NonNull
    public final com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout stlFragmentHomeSceneTabContainer;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpFragmentHomeSceneFragmentContainer;
    /**
     * Only a subclass can call this. The tab layout and pager arrive already resolved, in this
     * order, and are stored after super so each is assigned once.
     */
    protected FragmentHomeSceneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout stlFragmentHomeSceneTabContainer
        , androidx.viewpager.widget.ViewPager vpFragmentHomeSceneFragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stlFragmentHomeSceneTabContainer = stlFragmentHomeSceneTabContainer;
        this.vpFragmentHomeSceneFragmentContainer = vpFragmentHomeSceneFragmentContainer;
    }
    /**
     * Uses the default binding component. When attachToRoot is true, the new tree is added to
     * root.
     */
    @NonNull
    public static FragmentHomeSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeSceneBinding>inflateInternal(inflater, R.layout.fragment_home_scene, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root.
     */
    @NonNull
    public static FragmentHomeSceneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeSceneBinding>inflateInternal(inflater, R.layout.fragment_home_scene, null, false, component);
    }
    /**
     * The given view must be the root of a fragment_home_scene tree.
     */
    @NonNull
    public static FragmentHomeSceneBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeSceneBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns ViewDataBinding.
        return (FragmentHomeSceneBinding)bind(component, view, R.layout.fragment_home_scene);
    }
}
