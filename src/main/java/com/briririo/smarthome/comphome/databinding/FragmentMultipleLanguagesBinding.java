/*
 * Exposes the language RecyclerView and the confirm Button of fragment_multiple_languages, and
 * offers static factories that inflate that layout or bind an existing view of it. Each short
 * factory fills in DataBindingUtil's default component and forwards to a deprecated overload that
 * takes an explicit component. That overload hands the layout id to ViewDataBinding.
 * FragmentMultipleLanguagesBindingImpl looks the views up by id and passes them to the protected
 * constructor, which stores them in these final fields.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_multiple_languages: the views with an id; it declares no variables.
 */
public abstract class FragmentMultipleLanguagesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSure;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLanguages;
    /**
     * The subclass passes 0 for _localFieldCount because this binding observes no fields.
     */
    protected FragmentMultipleLanguagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSure
        , androidx.recyclerview.widget.RecyclerView rvLanguages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.rvLanguages = rvLanguages;
    }
    @NonNull
    public static FragmentMultipleLanguagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Only the component is defaulted; the caller's parent and attach flag pass through
        // unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMultipleLanguagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null parent only supplies layout parameters for the
        // inflated root and does not receive it as a child.
        return ViewDataBinding.<FragmentMultipleLanguagesBinding>inflateInternal(inflater, R.layout.fragment_multiple_languages, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMultipleLanguagesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against any
        // container and the view comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMultipleLanguagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This passes a null parent and false for attaching, which matches the single-argument
        // factory above.
        return ViewDataBinding.<FragmentMultipleLanguagesBinding>inflateInternal(inflater, R.layout.fragment_multiple_languages, null, false, component);
    }
    @NonNull
    public static FragmentMultipleLanguagesBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_multiple_languages layout, or the
        // lookup below does not yield this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMultipleLanguagesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentMultipleLanguagesBinding)bind(component, view, R.layout.fragment_multiple_languages);
    }
}
