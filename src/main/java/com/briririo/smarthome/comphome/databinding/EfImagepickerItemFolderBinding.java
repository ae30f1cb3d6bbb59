/*
 * Declares typed handles for the folder item layout (an image plus name and count text views) and
 * static factories that create a binding for it. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. The inflate twins
 * hand the layout id to ViewDataBinding.inflateInternal, and the bind twin asks the library to
 * bind by that layout id. Concrete subclasses supply the actual views through the protected
 * constructor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class EfImagepickerItemFolderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNumber;
    /**
     * The views are stored as passed. tvName and tvNumber are both TextView, so a subclass that
     * swaps them still compiles but fills the wrong fields.
     */
    protected EfImagepickerItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView tvName
        , android.widget.TextView tvNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }
    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters, as in LayoutInflater.
     */
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what ties this call to the folder item layout; inflateInternal returns
        // whatever binding the library creates for it.
        return androidx.databinding.ViewDataBinding.<EfImagepickerItemFolderBinding>inflateInternal(inflater, R.layout.ef_imagepicker_item_folder, root, attachToRoot, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and leaves the new view without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemFolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attaching means the root element's layout_ attributes produce no
        // layout parameters until the caller adds the view to a container.
        return androidx.databinding.ViewDataBinding.<EfImagepickerItemFolderBinding>inflateInternal(inflater, R.layout.ef_imagepicker_item_folder, null, false, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemFolderBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view, using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static com.briririo.smarthome.comphome.databinding.EfImagepickerItemFolderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must have come from this layout, because the library chooses the binding by the
        // given layout id and the cast only narrows the result.
        return (EfImagepickerItemFolderBinding)bind(component, view, R.layout.ef_imagepicker_item_folder);
    }
}
