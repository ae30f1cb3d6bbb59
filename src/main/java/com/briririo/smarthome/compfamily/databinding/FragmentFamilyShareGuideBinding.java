/*
 * Gives typed access to the share guide screen, whose only view with an id is the Button
 * btnFamilyGuideNext, and provides inflate and bind entry points for
 * R.layout.fragment_family_share_guide. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which call
 * ViewDataBinding.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_family_share_guide: the views with an id; it declares no variables.
 */
public abstract class FragmentFamilyShareGuideBinding extends ViewDataBinding {
    /**
     * Set once, from slot 1 of the array built by FragmentFamilyShareGuideBindingImpl.
     */
    @NonNull
    public final android.widget.Button btnFamilyGuideNext;
    protected FragmentFamilyShareGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnFamilyGuideNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFamilyGuideNext = btnFamilyGuideNext;
    }
    @NonNull
    public static FragmentFamilyShareGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root receives the new tree only when attachToRoot is true; otherwise it only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyShareGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is unchecked, and the layout id determines the class that comes back.
        return ViewDataBinding.<FragmentFamilyShareGuideBinding>inflateInternal(inflater, R.layout.fragment_family_share_guide, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFamilyShareGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as passing no parent and false, with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFamilyShareGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFamilyShareGuideBinding>inflateInternal(inflater, R.layout.fragment_family_share_guide, null, false, component);
    }
    @NonNull
    public static FragmentFamilyShareGuideBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFamilyShareGuideBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds a binding around an existing view of this layout through its layout id.
        return (FragmentFamilyShareGuideBinding)bind(component, view, R.layout.fragment_family_share_guide);
    }
}
