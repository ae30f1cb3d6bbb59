/*
 * Exposes the views of the fragment_hub_pair_success layout as typed final fields. It also
 * provides static factories that either inflate that layout or wrap a view that is already
 * inflated. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_hub_pair_success, and every bind overload ends in the base bind with the same
 * layout id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one explicitly.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentHubPairSuccessBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so each field refers to the same view
     * instance for the lifetime of the binding.
     */
    @NonNull
    public final Button btnHubConfigWifi;
    @NonNull
    public final ImageView ivPairResultIconLeft;
    @NonNull
    public final ImageView ivPairResultIconRight;
    @NonNull
    public final ImageView ivPairResultStatus;
    @NonNull
    public final TextView tvHubPairLater;
    @NonNull
    public final TitleTextView tvPairResultDescTitle;
    /**
     * Receives views that the subclass has already looked up, in this parameter order, and stores
     * each one in the field of the same name. _localFieldCount is passed to the base class
     * unchanged.
     */
    protected FragmentHubPairSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnHubConfigWifi
        , ImageView ivPairResultIconLeft
        , ImageView ivPairResultIconRight
        , ImageView ivPairResultStatus
        , TextView tvHubPairLater
        , TitleTextView tvPairResultDescTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHubConfigWifi = btnHubConfigWifi;
        this.ivPairResultIconLeft = ivPairResultIconLeft;
        this.ivPairResultIconRight = ivPairResultIconRight;
        this.ivPairResultStatus = ivPairResultStatus;
        this.tvHubPairLater = tvHubPairLater;
        this.tvPairResultDescTitle = tvPairResultDescTitle;
    }
    @NonNull
    public static FragmentHubPairSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubPairSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHubPairSuccessBinding>inflateInternal(inflater, R.layout.fragment_hub_pair_success, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHubPairSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHubPairSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has the same effect as the four-argument overload called with root null and attachToRoot
        // false.
        return ViewDataBinding.<FragmentHubPairSuccessBinding>inflateInternal(inflater, R.layout.fragment_hub_pair_success, null, false, component);
    }
    public static FragmentHubPairSuccessBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHubPairSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the base bind returning a binding built for this layout id; the view
        // passed in should be the root of a fragment_hub_pair_success layout.
        return (FragmentHubPairSuccessBinding)bind(component, view, R.layout.fragment_hub_pair_success);
    }
}
