/*
 * Exposes the device-list layout's id-carrying views: three LinearLayouts, a SwipeRefreshLayout, a
 * SlidingTabLayout and a ViewPager. The inflate overloads build the tree from
 * R.layout.fragment_device_list, while bind wraps an existing tree. Overloads lacking a component
 * fill in DataBindingUtil's default and delegate to the deprecated variants. The constructor only
 * stores what the subclass passes, in declaration order, so the subclass owns the mapping from
 * view to field.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;

/**
 * Binding of R.layout.fragment_device_list: the views with an id; it declares no variables.
 */
public abstract class FragmentDeviceListBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned once in the constructor; none is ever reassigned.
     */
    @NonNull
    public final android.widget.LinearLayout llDataEmpty;
    @NonNull
    public final android.widget.LinearLayout llDeviceList;
    @NonNull
    public final android.widget.LinearLayout llEmptyAddContainer;
    /**
     * The androidx SwipeRefreshLayout wraps its content to give pull-to-refresh.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout sflDeviceListContainer;
    /**
     * SlidingTabLayout is a widget from this program's own base package, not from androidx.
     */
    @NonNull
    public final com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout stlTabContainer;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpFragmentContainer;
    protected FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llDataEmpty
        , android.widget.LinearLayout llDeviceList
        , android.widget.LinearLayout llEmptyAddContainer
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout sflDeviceListContainer
        , com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout stlTabContainer
        , androidx.viewpager.widget.ViewPager vpFragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDataEmpty = llDataEmpty;
        this.llDeviceList = llDeviceList;
        this.llEmptyAddContainer = llEmptyAddContainer;
        this.sflDeviceListContainer = sflDeviceListContainer;
        this.stlTabContainer = stlTabContainer;
        this.vpFragmentContainer = vpFragmentContainer;
    }
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new tree is added to it.
        return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached.
        return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, R.layout.fragment_device_list, null, false, component);
    }
    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.fragment_device_list.
        return (FragmentDeviceListBinding)bind(component, view, R.layout.fragment_device_list);
    }
}
