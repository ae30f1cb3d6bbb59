/*
 * Declares typed handles for the app settings fragment layout: three CustomSettingItem rows
 * (permissions, languages, ring notification), a logo ImageView and a version TextView. Static
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to their deprecated twins. Those twins call ViewDataBinding.inflateInternal or the library's
 * bind with the app settings layout id. Subclasses supply the views through the protected
 * constructor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class FragmentAppSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiAppPermissions;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiMultipleLanguages;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiRingNotification;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvAboutVersion;
    /**
     * The three CustomSettingItem parameters share one type, so the compiler cannot catch a
     * subclass that passes them in the wrong order. The order here is permissions, languages, ring
     * notification.
     */
    protected FragmentAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.briririo.smarthome.base.wiget.CustomSettingItem csiAppPermissions
        , com.briririo.smarthome.base.wiget.CustomSettingItem csiMultipleLanguages
        , com.briririo.smarthome.base.wiget.CustomSettingItem csiRingNotification
        , android.widget.ImageView ivLogo
        , android.widget.TextView tvAboutVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csiAppPermissions = csiAppPermissions;
        this.csiMultipleLanguages = csiMultipleLanguages;
        this.csiRingNotification = csiRingNotification;
        this.ivLogo = ivLogo;
        this.tvAboutVersion = tvAboutVersion;
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.FragmentAppSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view joins root. With false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.FragmentAppSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, where the app settings layout id selects what the library
        // inflates and binds.
        return androidx.databinding.ViewDataBinding.<FragmentAppSettingBinding>inflateInternal(inflater, R.layout.fragment_app_setting, root, attachToRoot, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.FragmentAppSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.FragmentAppSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the root's layout_ attributes produce no layout
        // parameters until the view is placed in a container.
        return androidx.databinding.ViewDataBinding.<FragmentAppSettingBinding>inflateInternal(inflater, R.layout.fragment_app_setting, null, false, component);
    }
    @NonNull
    public static com.briririo.smarthome.comphome.databinding.FragmentAppSettingBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated settings view, using DataBindingUtil's default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static com.briririo.smarthome.comphome.databinding.FragmentAppSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the app settings layout; the library chooses the binding by this
        // id and the cast narrows it.
        return (FragmentAppSettingBinding)bind(component, view, R.layout.fragment_app_setting);
    }
}
