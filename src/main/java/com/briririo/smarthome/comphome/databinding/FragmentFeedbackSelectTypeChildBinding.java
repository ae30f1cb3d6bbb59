/*
 * Exposes the llTypeChildContainer LinearLayout of fragment_feedback_select_type_child and the
 * factories that create or attach this binding. Inflating goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both given
 * R.layout.fragment_feedback_select_type_child, and every overload without a component argument
 * first fetches DataBindingUtil's default component. The constructor sets the field once, and
 * nothing here changes it.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_feedback_select_type_child: the views with an id; it declares no variables.
 */
public abstract class FragmentFeedbackSelectTypeChildBinding extends ViewDataBinding {
    /**
     * Holds the same view instance that the subclass found at slot 1 of its bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout llTypeChildContainer;
    protected FragmentFeedbackSelectTypeChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTypeChildContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTypeChildContainer = llTypeChildContainer;
    }
    /**
     * Forwards root and attachToRoot untouched; when attachToRoot is false, the root only supplies
     * layout parameters for the inflated view.
     */
    @NonNull
    public static FragmentFeedbackSelectTypeChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFeedbackSelectTypeChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackSelectTypeChildBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_type_child, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedbackSelectTypeChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFeedbackSelectTypeChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackSelectTypeChildBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_type_child, null, false, component);
    }
    /**
     * The returned binding is cast to this type, so the view must be the root of this layout.
     */
    @NonNull
    public static FragmentFeedbackSelectTypeChildBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackSelectTypeChildBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFeedbackSelectTypeChildBinding)bind(component, view, R.layout.fragment_feedback_select_type_child);
    }
}
