/*
 * Exposes the views of the fragment_outer_doorbell_safety_guideline_1 layout as final public
 * fields: two buttons, an image, a container, a title and a text view. It also provides inflate
 * and bind factories for that layout. Each factory hands the layout id to ViewDataBinding, which
 * creates the concrete subclass. That subclass looks the views up and passes them to the protected
 * constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and otherwise behave the same.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Abstract so callers use the fields and factories while the subclass does the view lookup and
 * rebind bookkeeping.
 */
public abstract class FragmentOuterDoorbellSafetyGuideline1Binding extends ViewDataBinding {

    public final Button btnFailInstall;

    public final Button btnSuccessInstall;

    public final ImageView ivDeviceInitTipsOne;

    /**
     * Held as a LinearLayout; the subclass casts slot 1 of the mapped views to that type.
     */
    public final LinearLayout ivExternalDoorbellTips1;

    public final TitleTextView titleTextView;

    public final TextView tvDeviceInitTips3;

    /**
     * Arguments arrive in field order, not slot order. The subclass does the reordering from its
     * bindings array.
     */
    protected FragmentOuterDoorbellSafetyGuideline1Binding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnFailInstall, Button btnSuccessInstall,
            ImageView ivDeviceInitTipsOne, LinearLayout ivExternalDoorbellTips1,
            TitleTextView titleTextView, TextView tvDeviceInitTips3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFailInstall = btnFailInstall;
        this.btnSuccessInstall = btnSuccessInstall;
        this.ivDeviceInitTipsOne = ivDeviceInitTipsOne;
        this.ivExternalDoorbellTips1 = ivExternalDoorbellTips1;
        this.titleTextView = titleTextView;
        this.tvDeviceInitTips3 = tvDeviceInitTips3;
    }

    /**
     * With attachToRoot true the inflated view is added to root. Either way the binding's root is
     * the layout's top view.
     */
    public static FragmentOuterDoorbellSafetyGuideline1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOuterDoorbellSafetyGuideline1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentOuterDoorbellSafetyGuideline1Binding)ViewDataBinding.<FragmentOuterDoorbellSafetyGuideline1Binding>inflateInternal(inflater, R.layout.fragment_outer_doorbell_safety_guideline_1, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the binding's root is not attached to any view group.
     */
    public static FragmentOuterDoorbellSafetyGuideline1Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOuterDoorbellSafetyGuideline1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentOuterDoorbellSafetyGuideline1Binding)ViewDataBinding.<FragmentOuterDoorbellSafetyGuideline1Binding>inflateInternal(inflater, R.layout.fragment_outer_doorbell_safety_guideline_1, null, false, component);
    }

    /**
     * The view must come from this layout, since the forwarded layout id decides which subclass is
     * built around it.
     */
    public static FragmentOuterDoorbellSafetyGuideline1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOuterDoorbellSafetyGuideline1Binding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentOuterDoorbellSafetyGuideline1Binding)bind(component, view, R.layout.fragment_outer_doorbell_safety_guideline_1);
    }
}
