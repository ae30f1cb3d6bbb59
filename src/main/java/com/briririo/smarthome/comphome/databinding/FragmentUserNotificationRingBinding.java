/*
 * Exposes the ring list RecyclerView of fragment_user_notification_ring, and provides static
 * factories that inflate the layout or wrap an existing root. The short factories add
 * DataBindingUtil's default component and call the deprecated overloads, which pass
 * R.layout.fragment_user_notification_ring to ViewDataBinding. The concrete subclass finds the
 * list by id and passes it into the protected constructor, so rvRingList is set once and never
 * changes.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_user_notification_ring: the views with an id; it declares no variables.
 */
public abstract class FragmentUserNotificationRingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRingList;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
     * passes 0.
     */
    protected FragmentUserNotificationRingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvRingList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRingList = rvRingList;
    }
    @NonNull
    public static FragmentUserNotificationRingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag unchanged and supplies only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserNotificationRingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to the given parent as a child.
        return ViewDataBinding.<FragmentUserNotificationRingBinding>inflateInternal(inflater, R.layout.fragment_user_notification_ring, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserNotificationRingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserNotificationRingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout_ attributes have no container to be resolved
        // against.
        return ViewDataBinding.<FragmentUserNotificationRingBinding>inflateInternal(inflater, R.layout.fragment_user_notification_ring, null, false, component);
    }
    @NonNull
    public static FragmentUserNotificationRingBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_user_notification_ring layout for the
        // cast below to match.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserNotificationRingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentUserNotificationRingBinding)bind(component, view, R.layout.fragment_user_notification_ring);
    }
}
