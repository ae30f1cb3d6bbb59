/*
 * Exposes the views of one item_manual_scene_list row: a detail ImageView, an RCImageView for the
 * scene background and the scene name TextView. It also provides static factories to inflate the
 * layout or bind an existing root. The short factories add DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.item_manual_scene_list to
 * ViewDataBinding. ItemManualSceneListBindingImpl looks the views up by id and hands them to the
 * protected constructor, so each field is set once.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.item_manual_scene_list: the views with an id; it declares no variables.
 */
public abstract class ItemManualSceneListBinding extends ViewDataBinding {
    /**
     * Each view field here is final, so its reference cannot be replaced after construction.
     */
    @NonNull
    public final android.widget.ImageView ivItemManualSceneListDetail;
    @NonNull
    public final com.briririo.smarthome.base.wiget.circle.RCImageView ivItemManualSceneListSceneBg;
    @NonNull
    public final android.widget.TextView tvItemManualSceneListSceneName;
    /**
     * The parameters follow field order, which is detail image, background, then name; the
     * subclass must pass its array slots to match.
     */
    protected ItemManualSceneListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivItemManualSceneListDetail
        , com.briririo.smarthome.base.wiget.circle.RCImageView ivItemManualSceneListSceneBg
        , android.widget.TextView tvItemManualSceneListSceneName
    ) {
        // The subclass passes 0 for the field count since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemManualSceneListDetail = ivItemManualSceneListDetail;
        this.ivItemManualSceneListSceneBg = ivItemManualSceneListSceneBg;
        this.tvItemManualSceneListSceneName = tvItemManualSceneListSceneName;
    }
    @NonNull
    public static ItemManualSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Only the component is defaulted; the parent and attach flag reach inflateInternal as
        // given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemManualSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null parent only shapes the root's layout parameters.
        return ViewDataBinding.<ItemManualSceneListBinding>inflateInternal(inflater, R.layout.item_manual_scene_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemManualSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the returned root is not attached and its layout_ attributes are
        // not resolved.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemManualSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemManualSceneListBinding>inflateInternal(inflater, R.layout.item_manual_scene_list, null, false, component);
    }
    @NonNull
    public static ItemManualSceneListBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated item_manual_scene_list layout, or the result
        // below is not of this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemManualSceneListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemManualSceneListBinding)bind(component, view, R.layout.item_manual_scene_list);
    }
}
