/*
 * Declares typed handles for the image item layout: a file-type indicator TextView, an ImageView
 * and a plain alpha View. It also holds static factories that create a binding for that layout.
 * Overloads without a component argument forward DataBindingUtil's default component to their
 * deprecated twins. Those twins call ViewDataBinding.inflateInternal or the library's bind with
 * the image item layout id. Subclasses pass the concrete views through the protected constructor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class EfImagepickerItemImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView efItemFileTypeIndicator;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.view.View viewAlpha;
    /**
     * The parameters come in the order indicator, image, alpha view, which is alphabetical by
     * field name. That differs from the index order the subclass assigns, so each argument must be
     * matched to its slot by hand.
     */
    protected EfImagepickerItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView efItemFileTypeIndicator
        , android.widget.ImageView imageView
        , android.view.View viewAlpha
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.efItemFileTypeIndicator = efItemFileTypeIndicator;
        this.imageView = imageView;
        this.viewAlpha = viewAlpha;
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view joins root. With false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path for this class ends here, with the image item layout id selecting the
        // layout.
        return androidx.databinding.ViewDataBinding.<EfImagepickerItemImageBinding>inflateInternal(inflater, R.layout.ef_imagepicker_item_image, root, attachToRoot, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root's layout_ attributes yield no layout parameters
        // until the view is added somewhere.
        return androidx.databinding.ViewDataBinding.<EfImagepickerItemImageBinding>inflateInternal(inflater, R.layout.ef_imagepicker_item_image, null, false, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemImageBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view, using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the image item layout, since the library picks the binding by
        // this layout id before the cast.
        return (EfImagepickerItemImageBinding)bind(component, view, R.layout.ef_imagepicker_item_image);
    }
}
