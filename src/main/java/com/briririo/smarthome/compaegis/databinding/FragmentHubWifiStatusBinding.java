/*
 * Exposes four views of the fragment_hub_wifi_status layout as typed final fields: a button, an
 * ImageView, a LinearLayout and a TitleTextView. It also offers static factories to inflate that
 * layout or wrap an existing view. Inflate overloads end in inflateInternal with
 * R.layout.fragment_hub_wifi_status, and bind overloads end in the base bind with the same id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take one.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubWifiStatusBinding extends ViewDataBinding {
    @NonNull
    public final Button btnHubNetworkStatus;
    @NonNull
    public final ImageView ivNetworkStatusStatus;
    @NonNull
    public final LinearLayout llGatewayWifiStatusIcon;
    @NonNull
    public final TitleTextView titleTextView;
    /**
     * Stores each view supplied by the concrete subclass in the field of the same name, in this
     * parameter order; _localFieldCount goes to the base class unchanged.
     */
    protected FragmentHubWifiStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnHubNetworkStatus
        , ImageView ivNetworkStatusStatus
        , LinearLayout llGatewayWifiStatusIcon
        , TitleTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHubNetworkStatus = btnHubNetworkStatus;
        this.ivNetworkStatusStatus = ivNetworkStatusStatus;
        this.llGatewayWifiStatusIcon = llGatewayWifiStatusIcon;
        this.titleTextView = titleTextView;
    }
    @NonNull
    public static FragmentHubWifiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component; root and attachToRoot
        // reach inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubWifiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHubWifiStatusBinding>inflateInternal(inflater, R.layout.fragment_hub_wifi_status, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHubWifiStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubWifiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument overload called with root null and attachToRoot false.
        return ViewDataBinding.<FragmentHubWifiStatusBinding>inflateInternal(inflater, R.layout.fragment_hub_wifi_status, null, false, component);
    }
    public static FragmentHubWifiStatusBinding bind(@NonNull View view) {
        // Wraps an already inflated view by delegating with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHubWifiStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind returning a binding made for fragment_hub_wifi_status
        // from the given view.
        return (FragmentHubWifiStatusBinding)bind(component, view, R.layout.fragment_hub_wifi_status);
    }
}
