/*
 * Exposes faqWebView from the fragment_faq_js_bridge layout and supplies inflate and bind
 * factories for it. Every factory ends in ViewDataBinding with R.layout.fragment_faq_js_bridge,
 * and the overloads without a component first fetch DataBindingUtil's default component. The only
 * state is the web view reference stored by the constructor; page loading and any bridge setup are
 * left to the caller.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_faq_js_bridge: the views with an id; it declares no variables.
 */
public abstract class FragmentFaqJsBridgeBinding extends ViewDataBinding {
    /**
     * Typed as BSBridgeWebView, so callers reach that class's own methods without a cast; this
     * binding calls none of them.
     */
    @NonNull
    public final com.briririo.bridgemodule.jsbridge.BSBridgeWebView faqWebView;
    protected FragmentFaqJsBridgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.briririo.bridgemodule.jsbridge.BSBridgeWebView faqWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqWebView = faqWebView;
    }
    @NonNull
    public static FragmentFaqJsBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFaqJsBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFaqJsBridgeBinding>inflateInternal(inflater, R.layout.fragment_faq_js_bridge, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFaqJsBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFaqJsBridgeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFaqJsBridgeBinding>inflateInternal(inflater, R.layout.fragment_faq_js_bridge, null, false, component);
    }
    @NonNull
    public static FragmentFaqJsBridgeBinding bind(@NonNull android.view.View view) {
        // bind(view) forwards the default component and casts the result of ViewDataBinding.bind
        // for this layout id, so the cast succeeds only when the view is the root of
        // fragment_faq_js_bridge.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFaqJsBridgeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentFaqJsBridgeBinding)bind(component, view, R.layout.fragment_faq_js_bridge);
    }
}
