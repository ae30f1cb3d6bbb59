/*
 * Exposes the nine id-bearing views of the layout_item_scene_action_info layout as final fields
 * set once in the constructor; among them are a SwipeLayout and a tvSwipeDelete view. The static
 * factories inflate that layout or bind a view already inflated from it, each ending in
 * ViewDataBinding's inflateInternal or bind with this layout id. The library then builds the
 * concrete subclass mapped to the layout, which supplies the views. The two-argument inflate and
 * the one-argument bind use DataBindingUtil's default component, and the overloads taking a
 * component are marked deprecated.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.layout_item_scene_action_info: the views with an id; it declares no variables.
 */
public abstract class LayoutItemSceneActionInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSceneActionDetailNext;
    @NonNull
    public final android.widget.ImageView ivSceneActionIcon;
    @NonNull
    public final android.widget.LinearLayout llActionInfoItem;
    @NonNull
    public final com.briririo.smarthome.base.wiget.swipeview.SwipeLayout slActionInfoSlip;
    @NonNull
    public final android.widget.TextView tvSceneActionName;
    @NonNull
    public final android.widget.TextView tvSceneActionSkillContent;
    @NonNull
    public final android.widget.TextView tvSceneActionSkillName;
    @NonNull
    public final android.widget.TextView tvSwipeDelete;
    @NonNull
    public final android.view.View viewItemDivider;
    /**
     * Receives the views in alphabetical order of their field names, and the subclass picks its
     * bindings array slots to match. Adding a view therefore means changing both parameter lists
     * together.
     */
    protected LayoutItemSceneActionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSceneActionDetailNext
        , android.widget.ImageView ivSceneActionIcon
        , android.widget.LinearLayout llActionInfoItem
        , com.briririo.smarthome.base.wiget.swipeview.SwipeLayout slActionInfoSlip
        , android.widget.TextView tvSceneActionName
        , android.widget.TextView tvSceneActionSkillContent
        , android.widget.TextView tvSceneActionSkillName
        , android.widget.TextView tvSwipeDelete
        , android.view.View viewItemDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSceneActionDetailNext = ivSceneActionDetailNext;
        this.ivSceneActionIcon = ivSceneActionIcon;
        this.llActionInfoItem = llActionInfoItem;
        this.slActionInfoSlip = slActionInfoSlip;
        this.tvSceneActionName = tvSceneActionName;
        this.tvSceneActionSkillContent = tvSceneActionSkillContent;
        this.tvSceneActionSkillName = tvSceneActionSkillName;
        this.tvSwipeDelete = tvSwipeDelete;
        this.viewItemDivider = viewItemDivider;
    }
    /**
     * With attachToRoot true, the inflated view becomes a child of root; with false, root only
     * lends its layout parameters.
     */
    @NonNull
    public static LayoutItemSceneActionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutItemSceneActionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemSceneActionInfoBinding>inflateInternal(inflater, R.layout.layout_item_scene_action_info, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemSceneActionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the item root carries no parent layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static LayoutItemSceneActionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemSceneActionInfoBinding>inflateInternal(inflater, R.layout.layout_item_scene_action_info, null, false, component);
    }
    /**
     * Takes the root view of a layout_item_scene_action_info inflation and returns the binding
     * typed as this class.
     */
    @NonNull
    public static LayoutItemSceneActionInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Component-taking variant, marked deprecated; the cast assumes the library maps this layout
     * to a subclass of this type.
     */
    @Deprecated
    public static LayoutItemSceneActionInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutItemSceneActionInfoBinding)bind(component, view, R.layout.layout_item_scene_action_info);
    }
}
