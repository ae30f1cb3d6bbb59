/*
 * Gives access to the llTypeContainer LinearLayout of fragment_feedback_select_type and to the
 * factories that inflate or bind that layout. Each factory reaches ViewDataBinding with
 * R.layout.fragment_feedback_select_type, and the overloads without a component argument supply
 * DataBindingUtil's default component. Only the constructor writes the field, and nothing else in
 * the class touches the view.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_feedback_select_type: the views with an id; it declares no variables.
 */
public abstract class FragmentFeedbackSelectTypeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llTypeContainer;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
     * observes nothing.
     */
    protected FragmentFeedbackSelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llTypeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTypeContainer = llTypeContainer;
    }
    @NonNull
    public static FragmentFeedbackSelectTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFeedbackSelectTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackSelectTypeBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_type, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedbackSelectTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, leaving the caller to place the
        // returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFeedbackSelectTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackSelectTypeBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_type, null, false, component);
    }
    /**
     * bind(view) wraps an already inflated root of this layout instead of inflating a new one, and
     * uses the default component.
     */
    @NonNull
    public static FragmentFeedbackSelectTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackSelectTypeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFeedbackSelectTypeBinding)bind(component, view, R.layout.fragment_feedback_select_type);
    }
}
