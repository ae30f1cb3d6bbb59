/*
 * Exposes the views of the fragment_home layout as final, non-null fields: a banner pager with its
 * indicator, several containers, three RecyclerViews and a swipe-to-refresh wrapper. Instances
 * come only from the static inflate and bind methods. These pass R.layout.fragment_home to
 * ViewDataBinding, which picks the concrete subclass, and that subclass's constructor supplies
 * every view once. No binding variables are declared, so callers fill adapters and texts
 * themselves through these fields. The binding holds nothing besides the view references.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_home: the views with an id; it declares no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager bannerView;
    @NonNull
    public final android.widget.FrameLayout flHomeSceneContainer;
    @NonNull
    public final com.zhpan.indicator.IndicatorView indicatorView;
    @NonNull
    public final android.widget.FrameLayout layoutHomeCommonAssist;
    @NonNull
    public final com.briririo.smarthome.base.wiget.MyCardView layoutHomeCommonScene;
    @NonNull
    public final android.widget.LinearLayout llHomeCommonContainer;
    @NonNull
    public final android.widget.LinearLayout llHomeDeviceEmptyContainer;
    @NonNull
    public final android.widget.RelativeLayout rlHomeBannerContainer;
    @NonNull
    public final android.widget.RelativeLayout rlHomeCustomSubContainer;
    @NonNull
    public final android.widget.RelativeLayout rlHomeSecuritySubContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeCommonSubCustom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeCommonSubSystem;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeDevicesList;
    /**
     * The SwipeRefreshLayout is the layout's root view, so this field and getRoot() refer to the
     * same object.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvHomeDeviceList;
    /**
     * The subclass must pass each view in the matching position. Two FrameLayouts, two
     * LinearLayouts, three RelativeLayouts and three RecyclerViews share types, so a swapped
     * argument would still compile and wire the wrong view without any error.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhpan.bannerview.BannerViewPager bannerView
        , android.widget.FrameLayout flHomeSceneContainer
        , com.zhpan.indicator.IndicatorView indicatorView
        , android.widget.FrameLayout layoutHomeCommonAssist
        , com.briririo.smarthome.base.wiget.MyCardView layoutHomeCommonScene
        , android.widget.LinearLayout llHomeCommonContainer
        , android.widget.LinearLayout llHomeDeviceEmptyContainer
        , android.widget.RelativeLayout rlHomeBannerContainer
        , android.widget.RelativeLayout rlHomeCustomSubContainer
        , android.widget.RelativeLayout rlHomeSecuritySubContainer
        , androidx.recyclerview.widget.RecyclerView rvHomeCommonSubCustom
        , androidx.recyclerview.widget.RecyclerView rvHomeCommonSubSystem
        , androidx.recyclerview.widget.RecyclerView rvHomeDevicesList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
        , android.widget.TextView tvDeviceName
        , android.widget.TextView tvHomeDeviceList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.flHomeSceneContainer = flHomeSceneContainer;
        this.indicatorView = indicatorView;
        this.layoutHomeCommonAssist = layoutHomeCommonAssist;
        this.layoutHomeCommonScene = layoutHomeCommonScene;
        this.llHomeCommonContainer = llHomeCommonContainer;
        this.llHomeDeviceEmptyContainer = llHomeDeviceEmptyContainer;
        this.rlHomeBannerContainer = rlHomeBannerContainer;
        this.rlHomeCustomSubContainer = rlHomeCustomSubContainer;
        this.rlHomeSecuritySubContainer = rlHomeSecuritySubContainer;
        this.rvHomeCommonSubCustom = rvHomeCommonSubCustom;
        this.rvHomeCommonSubSystem = rvHomeCommonSubSystem;
        this.rvHomeDevicesList = rvHomeDevicesList;
        this.swipeContainer = swipeContainer;
        this.tvDeviceName = tvDeviceName;
        this.tvHomeDeviceList = tvHomeDeviceList;
    }
    /**
     * Default-component overload. When attachToRoot is false, the parent only supplies layout
     * parameters and the caller adds the root view later.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and creation of the binding happen in one call, and the explicit type argument
        // types the result.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    /**
     * No parent is given, so layout parameters declared on the root are not resolved against one.
     * The caller sets them or adds the view itself.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    /**
     * Binds a view tree already inflated from fragment_home. The given view must be that layout's
     * root.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The inherited bind returns ViewDataBinding, so the result is narrowed here. The
        // component is forwarded unchanged.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
