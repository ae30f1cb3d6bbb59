/*
 * Exposes the eight id-bearing views of the layout_item_scene_condition_info layout as final
 * fields assigned once in the constructor; among them are a SwipeLayout and a tvSwipeDelete view.
 * Static factories inflate that layout or bind a view already inflated from it. Every one ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, so the object returned is the
 * concrete subclass the library maps to the layout. Overloads without a component fall back to
 * DataBindingUtil's default one, and those that take a component are marked deprecated.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.layout_item_scene_condition_info: the views with an id; it declares no variables.
 */
public abstract class LayoutItemSceneConditionInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSceneConditionDetailNext;
    @NonNull
    public final android.widget.ImageView ivSceneConditionIcon;
    @NonNull
    public final android.widget.LinearLayout llConditionInfoItem;
    @NonNull
    public final com.briririo.smarthome.base.wiget.swipeview.SwipeLayout slConditionInfoSlip;
    @NonNull
    public final android.widget.TextView tvSceneConditionName;
    @NonNull
    public final android.widget.TextView tvSceneConditionSkillName;
    @NonNull
    public final android.widget.TextView tvSwipeDelete;
    @NonNull
    public final android.view.View viewItemDivider;
    /**
     * Parameters run in alphabetical order of the field names, not in the slot order of the
     * subclass's bindings array, which picks slots to fit this list.
     */
    protected LayoutItemSceneConditionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSceneConditionDetailNext
        , android.widget.ImageView ivSceneConditionIcon
        , android.widget.LinearLayout llConditionInfoItem
        , com.briririo.smarthome.base.wiget.swipeview.SwipeLayout slConditionInfoSlip
        , android.widget.TextView tvSceneConditionName
        , android.widget.TextView tvSceneConditionSkillName
        , android.widget.TextView tvSwipeDelete
        , android.view.View viewItemDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSceneConditionDetailNext = ivSceneConditionDetailNext;
        this.ivSceneConditionIcon = ivSceneConditionIcon;
        this.llConditionInfoItem = llConditionInfoItem;
        this.slConditionInfoSlip = slConditionInfoSlip;
        this.tvSceneConditionName = tvSceneConditionName;
        this.tvSceneConditionSkillName = tvSceneConditionSkillName;
        this.tvSwipeDelete = tvSwipeDelete;
        this.viewItemDivider = viewItemDivider;
    }
    /**
     * Inflates the layout under root; attachToRoot decides whether the new view is added to root
     * or only takes root's layout parameters.
     */
    @NonNull
    public static LayoutItemSceneConditionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutItemSceneConditionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemSceneConditionInfoBinding>inflateInternal(inflater, R.layout.layout_item_scene_condition_info, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemSceneConditionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Null parent and no attachment: the root view is inflated detached and without parent layout
     * parameters.
     */
    @Deprecated
    @NonNull
    public static LayoutItemSceneConditionInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemSceneConditionInfoBinding>inflateInternal(inflater, R.layout.layout_item_scene_condition_info, null, false, component);
    }
    /**
     * Binds a root view that was inflated from layout_item_scene_condition_info and returns the
     * binding typed as this class.
     */
    @NonNull
    public static LayoutItemSceneConditionInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant; the cast relies on the library mapping this layout id to a subclass of
     * this type.
     */
    @Deprecated
    public static LayoutItemSceneConditionInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutItemSceneConditionInfoBinding)bind(component, view, R.layout.layout_item_scene_condition_info);
    }
}
