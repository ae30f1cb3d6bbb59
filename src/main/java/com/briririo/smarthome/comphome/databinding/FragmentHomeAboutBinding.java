/*
 * Gives typed, non-null handles to the views of the fragment_home_about layout, so callers need no
 * findViewById lookups. Callers get an instance only through the static inflate and bind methods.
 * These pass the layout id to ViewDataBinding, which builds the concrete subclass. That subclass's
 * constructor fills every final field once, and the fields never change afterwards. The layout
 * declares no binding variables, so the object holds view references and no data of its own.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_home_about: the views with an id; it declares no variables.
 */
public abstract class FragmentHomeAboutBinding extends ViewDataBinding {
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiEmail;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiFAQ;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiService;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CustomSettingItem csiUpdateLog;
    @NonNull
    public final android.widget.ImageView ivFacebook;
    @NonNull
    public final android.widget.ImageView ivInstagram;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivTwitter;
    @NonNull
    public final android.widget.ImageView ivYoutobe;
    @NonNull
    public final android.widget.TextView tvAboutVersion;
    @NonNull
    public final android.widget.TextView tvWebsiteRight;
    /**
     * Protected, so only a subclass can call it. It receives views that are already looked up,
     * plus the count of observable fields ViewDataBinding should track. Each one is stored after
     * super, so every field is set exactly once.
     */
    protected FragmentHomeAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.briririo.smarthome.base.wiget.CustomSettingItem csiEmail
        , com.briririo.smarthome.base.wiget.CustomSettingItem csiFAQ
        , com.briririo.smarthome.base.wiget.CustomSettingItem csiService
        , com.briririo.smarthome.base.wiget.CustomSettingItem csiUpdateLog
        , android.widget.ImageView ivFacebook
        , android.widget.ImageView ivInstagram
        , android.widget.ImageView ivLogo
        , android.widget.ImageView ivTwitter
        , android.widget.ImageView ivYoutobe
        , android.widget.TextView tvAboutVersion
        , android.widget.TextView tvWebsiteRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csiEmail = csiEmail;
        this.csiFAQ = csiFAQ;
        this.csiService = csiService;
        this.csiUpdateLog = csiUpdateLog;
        this.ivFacebook = ivFacebook;
        this.ivInstagram = ivInstagram;
        this.ivLogo = ivLogo;
        this.ivTwitter = ivTwitter;
        this.ivYoutobe = ivYoutobe;
        this.tvAboutVersion = tvAboutVersion;
        this.tvWebsiteRight = tvWebsiteRight;
    }
    /**
     * Uses the default binding component. With attachToRoot true the inflated tree is added to
     * root; with false, root only supplies layout parameters for the top view.
     */
    @NonNull
    public static FragmentHomeAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_home_about and returns the binding the
        // library creates for it. The explicit type argument fixes the return type.
        return ViewDataBinding.<FragmentHomeAboutBinding>inflateInternal(inflater, R.layout.fragment_home_about, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout's root gets no parent layout parameters. The caller
     * must add the returned root view, taken from getRoot(), itself.
     */
    @NonNull
    public static FragmentHomeAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeAboutBinding>inflateInternal(inflater, R.layout.fragment_home_about, null, false, component);
    }
    /**
     * Wraps a view that is already inflated. It must be the root of a fragment_home_about tree,
     * because the library resolves the binding by that layout id.
     */
    @NonNull
    public static FragmentHomeAboutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeAboutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is needed because the inherited static bind is declared to return a plain
        // ViewDataBinding.
        return (FragmentHomeAboutBinding)bind(component, view, R.layout.fragment_home_about);
    }
}
