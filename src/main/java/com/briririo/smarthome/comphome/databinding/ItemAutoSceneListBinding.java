/*
 * Exposes the views of one item_auto_scene_list row: a CardView, an RCImageView for the scene
 * background, two LinearLayout containers, a plain View named maskView, a UISwitchButton and the
 * scene name TextView. It also gives static factories that inflate the layout or bind an existing
 * row root. The short factories add DataBindingUtil's default component and then call the
 * deprecated overloads, which pass R.layout.item_auto_scene_list to ViewDataBinding.
 * ItemAutoSceneListBindingImpl resolves each view by id and passes all seven to the protected
 * constructor in the order it declares.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.item_auto_scene_list: the views with an id; it declares no variables.
 */
public abstract class ItemAutoSceneListBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, as are all the view fields here.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardItemAutoSceneListContainer;
    @NonNull
    public final com.briririo.smarthome.base.wiget.circle.RCImageView ivItemAutoSceneListSceneBg;
    /**
     * The repeated "Action" in this name comes from the view id; it must match
     * R.id.llItemAutoSceneListActionActionContainer exactly.
     */
    @NonNull
    public final android.widget.LinearLayout llItemAutoSceneListActionActionContainer;
    @NonNull
    public final android.widget.LinearLayout llItemAutoSceneListConditionIconContainer;
    /**
     * Declared as a plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final android.view.View maskView;
    @NonNull
    public final com.briririo.smarthome.base.wiget.UISwitchButton scItemAutoSceneListSceneSwitch;
    @NonNull
    public final android.widget.TextView tvItemAutoSceneListSceneName;
    /**
     * The seven view parameters are in alphabetical field order, not layout order; the subclass
     * has to pass its array slots in this same sequence.
     */
    protected ItemAutoSceneListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardItemAutoSceneListContainer
        , com.briririo.smarthome.base.wiget.circle.RCImageView ivItemAutoSceneListSceneBg
        , android.widget.LinearLayout llItemAutoSceneListActionActionContainer
        , android.widget.LinearLayout llItemAutoSceneListConditionIconContainer
        , android.view.View maskView
        , com.briririo.smarthome.base.wiget.UISwitchButton scItemAutoSceneListSceneSwitch
        , android.widget.TextView tvItemAutoSceneListSceneName
    ) {
        // _localFieldCount is 0 from the subclass because no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardItemAutoSceneListContainer = cardItemAutoSceneListContainer;
        this.ivItemAutoSceneListSceneBg = ivItemAutoSceneListSceneBg;
        this.llItemAutoSceneListActionActionContainer = llItemAutoSceneListActionActionContainer;
        this.llItemAutoSceneListConditionIconContainer = llItemAutoSceneListConditionIconContainer;
        this.maskView = maskView;
        this.scItemAutoSceneListSceneSwitch = scItemAutoSceneListSceneSwitch;
        this.tvItemAutoSceneListSceneName = tvItemAutoSceneListSceneName;
    }
    @NonNull
    public static ItemAutoSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Only the component is defaulted; the parent and attach choice stay the caller's.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAutoSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a given parent only provides layout parameters for the row
        // root. This is the usual choice for RecyclerView items.
        return ViewDataBinding.<ItemAutoSceneListBinding>inflateInternal(inflater, R.layout.item_auto_scene_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAutoSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, the row root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAutoSceneListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAutoSceneListBinding>inflateInternal(inflater, R.layout.item_auto_scene_list, null, false, component);
    }
    @NonNull
    public static ItemAutoSceneListBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated item_auto_scene_list layout, or the lookup
        // below does not produce this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAutoSceneListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemAutoSceneListBinding)bind(component, view, R.layout.item_auto_scene_list);
    }
}
