/*
 * Declares the typed holder for the event-detection layout. It exposes twelve views as public
 * final fields, set once in the constructor, plus static helpers that inflate the layout or bind
 * an existing view and return this type. Each public helper without a component argument forwards
 * to its deprecated overload with the library's default component, and that overload does the work
 * through ViewDataBinding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

/**
 * FragmentEventDetectionBindingImpl extends this class and supplies the views in a fixed slot
 * order; callers use the fields and the inherited ViewDataBinding methods.
 */
public abstract class FragmentEventDetectionBinding extends ViewDataBinding {

    @NonNull
    public final CustomSettingItem CSIMotionDetectionSensitivity;

    @NonNull
    public final CustomSettingItem CSISoundDetectionSensitivity;

    @NonNull
    public final View lineNotWork;

    @NonNull
    public final LinearLayout llMotionDetectionLayout;

    @NonNull
    public final LinearLayout llSoundDetectionLayout;

    @NonNull
    public final LinearLayout llStealDetectionLayout;

    @NonNull
    public final RelativeLayout rlMotionDetectionArea;

    @NonNull
    public final RelativeLayout rlMotionDetectionNotWork;

    @NonNull
    public final RelativeLayout rlMotionDetectionScope;

    @NonNull
    public final UISwitchButton usbMotionDetectionSwitch;

    /**
     * Unlike the motion and steal switches, which are UISwitchButton, the sound switch is a
     * CustomSettingItem, so code that handles the three switches alike must allow for its type.
     */
    @NonNull
    public final CustomSettingItem usbSoundDetectionSwitch;

    @NonNull
    public final UISwitchButton usbStealDetectionSwitch;

    /**
     * Stores each view exactly as passed; the local field count goes to the base class, which uses
     * it to size its tracking of observable fields.
     */
    protected FragmentEventDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomSettingItem CSIMotionDetectionSensitivity, CustomSettingItem CSISoundDetectionSensitivity,
        View lineNotWork, LinearLayout llMotionDetectionLayout, LinearLayout llSoundDetectionLayout,
        LinearLayout llStealDetectionLayout, RelativeLayout rlMotionDetectionArea,
        RelativeLayout rlMotionDetectionNotWork, RelativeLayout rlMotionDetectionScope,
        UISwitchButton usbMotionDetectionSwitch, CustomSettingItem usbSoundDetectionSwitch,
        UISwitchButton usbStealDetectionSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CSIMotionDetectionSensitivity = CSIMotionDetectionSensitivity;
        this.CSISoundDetectionSensitivity = CSISoundDetectionSensitivity;
        this.lineNotWork = lineNotWork;
        this.llMotionDetectionLayout = llMotionDetectionLayout;
        this.llSoundDetectionLayout = llSoundDetectionLayout;
        this.llStealDetectionLayout = llStealDetectionLayout;
        this.rlMotionDetectionArea = rlMotionDetectionArea;
        this.rlMotionDetectionNotWork = rlMotionDetectionNotWork;
        this.rlMotionDetectionScope = rlMotionDetectionScope;
        this.usbMotionDetectionSwitch = usbMotionDetectionSwitch;
        this.usbSoundDetectionSwitch = usbSoundDetectionSwitch;
        this.usbStealDetectionSwitch = usbStealDetectionSwitch;
    }

    @NonNull
    public static FragmentEventDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentEventDetectionBinding>inflateInternal(inflater, R.layout.fragment_event_detection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentEventDetectionBinding>inflateInternal(inflater, R.layout.fragment_event_detection, null, false, bindingComponent);
    }

    public static FragmentEventDetectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventDetectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_event_detection.
        return (FragmentEventDetectionBinding)bind(bindingComponent, view, R.layout.fragment_event_detection);
    }
}
