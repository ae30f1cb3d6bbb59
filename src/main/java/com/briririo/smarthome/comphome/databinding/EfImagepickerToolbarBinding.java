/*
 * Declares a binding for the image picker toolbar layout that exposes no child views, only the
 * root held by ViewDataBinding. Static inflate and bind overloads either pass DataBindingUtil's
 * default component onward or go straight to the library with the toolbar layout id. Every path
 * therefore ends in inflateInternal or the library's bind for that layout.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class EfImagepickerToolbarBinding extends ViewDataBinding {
    /**
     * There are no view fields, so the constructor only forwards the component, root and local
     * field count.
     */
    protected EfImagepickerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the toolbar joins root. With false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The toolbar layout id is what makes the library build this binding type.
        return androidx.databinding.ViewDataBinding.<EfImagepickerToolbarBinding>inflateInternal(inflater, R.layout.ef_imagepicker_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The toolbar is returned unattached; its layout_ attributes give no layout parameters
        // without a parent.
        return androidx.databinding.ViewDataBinding.<EfImagepickerToolbarBinding>inflateInternal(inflater, R.layout.ef_imagepicker_toolbar, null, false, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding bind(@NonNull android.view.View view) {
        // Binds an existing toolbar view, using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view coming from the toolbar layout, because the library looks up
        // the binding by this id.
        return (EfImagepickerToolbarBinding)bind(component, view, R.layout.ef_imagepicker_toolbar);
    }
}
