/*
 * Exposes the views of layout_common_scene: a list RecyclerView, a no-data tips LinearLayout with
 * its TextView and empty-state ImageView, an empty-add LinearLayout, and a select-family Button.
 * It provides static factories that inflate the layout or bind an existing root. The short
 * factories add DataBindingUtil's default component and call the deprecated overloads, which pass
 * R.layout.layout_common_scene to ViewDataBinding. A concrete subclass supplies the six views
 * through the protected constructor, and each field is assigned once there.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.layout_common_scene: the views with an id; it declares no variables.
 */
public abstract class LayoutCommonSceneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLayoutCommonSceneSelectFamily;
    @NonNull
    public final android.widget.ImageView ivLayoutCommonSceneEmptyIcon;
    /**
     * Unlike the other fields, this id does not carry the LayoutCommonScene prefix; it has to
     * match R.id.llEmptyAddContainer as written.
     */
    @NonNull
    public final android.widget.LinearLayout llEmptyAddContainer;
    @NonNull
    public final android.widget.LinearLayout llLayoutCommonSceneNoDataTips;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLayoutCommonSceneList;
    @NonNull
    public final android.widget.TextView tvLayoutCommonSceneNoDataTips;
    /**
     * The six views come in alphabetical field order; a subclass has to pass them in this exact
     * sequence, or the assignments below go to the wrong fields.
     */
    protected LayoutCommonSceneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLayoutCommonSceneSelectFamily
        , android.widget.ImageView ivLayoutCommonSceneEmptyIcon
        , android.widget.LinearLayout llEmptyAddContainer
        , android.widget.LinearLayout llLayoutCommonSceneNoDataTips
        , androidx.recyclerview.widget.RecyclerView rvLayoutCommonSceneList
        , android.widget.TextView tvLayoutCommonSceneNoDataTips
    ) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayoutCommonSceneSelectFamily = btnLayoutCommonSceneSelectFamily;
        this.ivLayoutCommonSceneEmptyIcon = ivLayoutCommonSceneEmptyIcon;
        this.llEmptyAddContainer = llEmptyAddContainer;
        this.llLayoutCommonSceneNoDataTips = llLayoutCommonSceneNoDataTips;
        this.rvLayoutCommonSceneList = rvLayoutCommonSceneList;
        this.tvLayoutCommonSceneNoDataTips = tvLayoutCommonSceneNoDataTips;
    }
    @NonNull
    public static LayoutCommonSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommonSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout parameters.
        return ViewDataBinding.<LayoutCommonSceneBinding>inflateInternal(inflater, R.layout.layout_common_scene, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCommonSceneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // resolved against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutCommonSceneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here matches what the single-argument factory above relies on.
        return ViewDataBinding.<LayoutCommonSceneBinding>inflateInternal(inflater, R.layout.layout_common_scene, null, false, component);
    }
    @NonNull
    public static LayoutCommonSceneBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated layout_common_scene layout for the lookup to
        // yield this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommonSceneBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (LayoutCommonSceneBinding)bind(component, view, R.layout.layout_common_scene);
    }
}
