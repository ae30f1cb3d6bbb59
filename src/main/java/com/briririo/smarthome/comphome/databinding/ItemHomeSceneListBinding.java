/*
 * Exposes the views of one item_home_scene_list row: a FrameLayout background, a Fresco
 * SimpleDraweeView for the scene icon and a TextView for the name. It offers static factories that
 * inflate or bind the layout. The short factories supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, which give R.layout.item_home_scene_list to
 * ViewDataBinding. ItemHomeSceneListBindingImpl finds the three views by id and passes them to the
 * protected constructor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.item_home_scene_list: the views with an id; it declares no variables.
 */
public abstract class ItemHomeSceneListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flSceneItemBg;
    /**
     * Typed as SimpleDraweeView, so the image is set through Fresco's API rather than plain
     * ImageView calls.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivSceneIcon;
    @NonNull
    public final android.widget.TextView tvSceneName;
    /**
     * The subclass must pass the views in this order: background, icon, then name.
     */
    protected ItemHomeSceneListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flSceneItemBg
        , com.facebook.drawee.view.SimpleDraweeView ivSceneIcon
        , android.widget.TextView tvSceneName
    ) {
        // The subclass passes 0 as the count because no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.flSceneItemBg = flSceneItemBg;
        this.ivSceneIcon = ivSceneIcon;
        this.tvSceneName = tvSceneName;
    }
    @NonNull
    public static ItemHomeSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attach flag; only the component is added.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the row root is also added to the parent; for list items it is
        // normally left false.
        return ViewDataBinding.<ItemHomeSceneListBinding>inflateInternal(inflater, R.layout.item_home_scene_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHomeSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to be
        // resolved against.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeSceneListBinding>inflateInternal(inflater, R.layout.item_home_scene_list, null, false, component);
    }
    @NonNull
    public static ItemHomeSceneListBinding bind(@NonNull android.view.View view) {
        // The view has to be the root of an inflated item_home_scene_list layout for the cast
        // below to match.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeSceneListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemHomeSceneListBinding)bind(component, view, R.layout.item_home_scene_list);
    }
}
