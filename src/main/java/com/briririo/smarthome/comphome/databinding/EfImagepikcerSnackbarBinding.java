/*
 * Declares typed handles for the snackbar layout, an action Button and a caption TextView, plus
 * static factories that create a binding for that layout. Overloads without a component argument
 * pass DataBindingUtil's default component to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or the library's bind with the snackbar layout id.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class EfImagepikcerSnackbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button efSnackbarBtnAction;
    @NonNull
    public final android.widget.TextView efSnackbarTxtBottomCaption;
    /**
     * The button comes before the caption in this signature, and any subclass must pass its views
     * in that order.
     */
    protected EfImagepikcerSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button efSnackbarBtnAction
        , android.widget.TextView efSnackbarTxtBottomCaption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.efSnackbarBtnAction = efSnackbarBtnAction;
        this.efSnackbarTxtBottomCaption = efSnackbarTxtBottomCaption;
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepikcerSnackbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views join root. With false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepikcerSnackbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The snackbar layout id selects both the layout and the binding class the library
        // creates.
        return androidx.databinding.ViewDataBinding.<EfImagepikcerSnackbarBinding>inflateInternal(inflater, R.layout.ef_imagepikcer_snackbar, root, attachToRoot, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepikcerSnackbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepikcerSnackbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the inflated views get no layout parameters from their
        // layout_ attributes.
        return androidx.databinding.ViewDataBinding.<EfImagepikcerSnackbarBinding>inflateInternal(inflater, R.layout.ef_imagepikcer_snackbar, null, false, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepikcerSnackbarBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view, using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static com.briririo.smarthome.comphome.databinding.EfImagepikcerSnackbarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the snackbar layout, since the binding is picked by this layout
        // id before the cast.
        return (EfImagepikcerSnackbarBinding)bind(component, view, R.layout.ef_imagepikcer_snackbar);
    }
}
