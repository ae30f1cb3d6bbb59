/*
 * Gives callers the llIpcContainer LinearLayout of fragment_feedback_select_device, along with the
 * inflate and bind factories for that layout. All factories end in ViewDataBinding calls that
 * carry R.layout.fragment_feedback_select_device; the ones without a component argument take
 * DataBindingUtil's default component and forward to the deprecated overloads. The constructor
 * stores the container once, and this class never fills it.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_feedback_select_device: the views with an id; it declares no variables.
 */
public abstract class FragmentFeedbackSelectDeviceBinding extends ViewDataBinding {
    /**
     * The binding adds nothing to this container; whatever it holds beyond the layout's own
     * content is added by the caller.
     */
    @NonNull
    public final android.widget.LinearLayout llIpcContainer;
    protected FragmentFeedbackSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llIpcContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIpcContainer = llIpcContainer;
    }
    @NonNull
    public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attachToRoot through unchanged; with attachToRoot true, the layout
        // is added to root during inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_device, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_device, null, false, component);
    }
    @NonNull
    public static FragmentFeedbackSelectDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackSelectDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFeedbackSelectDeviceBinding)bind(component, view, R.layout.fragment_feedback_select_device);
    }
}
