/*
 * Declares the typed holder for the older event-detection layout: twenty views as public final
 * fields plus one bindable Integer, mVideoMode. A subclass implements setVideoMode, while
 * getVideoMode returns the stored value. Static inflate and bind helpers return this type, and the
 * overloads without a component argument forward to the deprecated ones with the library's default
 * component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

/**
 * Abstract because setVideoMode has no body here; the concrete subclass provides it.
 */
public abstract class FragmentEventDetectionOldBinding extends ViewDataBinding {

    @NonNull
    public final CustomSettingItem CSISensitivitySetting;

    @NonNull
    public final CustomSettingItem CSITimeInterval;

    @NonNull
    public final CustomSettingItem csiFaceDetection;

    @NonNull
    public final CustomSettingItem csiHumanDetection;

    @NonNull
    public final CustomSettingItem csiMotionDetection;

    @NonNull
    public final CustomSettingItem csiParcelDetection;

    @NonNull
    public final CustomSettingItem csiSoundDetection;

    @NonNull
    public final LinearLayout llEventLayout;

    @NonNull
    public final LinearLayout llEventNotification;

    @NonNull
    public final LinearLayout llVideoMode;

    @NonNull
    public final RelativeLayout rlAllTheVideo;

    @NonNull
    public final RelativeLayout rlNeverVideo;

    @NonNull
    public final RelativeLayout rlOnlyDetectEventOccurrence;

    /**
     * The only plain TextView among the fields; the rest are settings items, linear and relative
     * layouts, one switch, and bare Views.
     */
    @NonNull
    public final TextView tvOnlyDetectSubName;

    @NonNull
    public final UISwitchButton usbNotificationSwitch;

    @NonNull
    public final View viewFaceDetection;

    @NonNull
    public final View viewHumanDetection;

    @NonNull
    public final View viewMotionDetection;

    @NonNull
    public final View viewParcelDetection;

    @NonNull
    public final View viewSoundDetection;

    @Bindable
    protected Integer mVideoMode;

    /**
     * Stores every view as given and forwards the local field count to the base class; mVideoMode
     * stays null until a subclass sets it.
     */
    protected FragmentEventDetectionOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomSettingItem CSISensitivitySetting, CustomSettingItem CSITimeInterval,
        CustomSettingItem csiFaceDetection, CustomSettingItem csiHumanDetection,
        CustomSettingItem csiMotionDetection, CustomSettingItem csiParcelDetection,
        CustomSettingItem csiSoundDetection, LinearLayout llEventLayout, LinearLayout llEventNotification,
        LinearLayout llVideoMode, RelativeLayout rlAllTheVideo, RelativeLayout rlNeverVideo,
        RelativeLayout rlOnlyDetectEventOccurrence, TextView tvOnlyDetectSubName,
        UISwitchButton usbNotificationSwitch, View viewFaceDetection, View viewHumanDetection,
        View viewMotionDetection, View viewParcelDetection, View viewSoundDetection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CSISensitivitySetting = CSISensitivitySetting;
        this.CSITimeInterval = CSITimeInterval;
        this.csiFaceDetection = csiFaceDetection;
        this.csiHumanDetection = csiHumanDetection;
        this.csiMotionDetection = csiMotionDetection;
        this.csiParcelDetection = csiParcelDetection;
        this.csiSoundDetection = csiSoundDetection;
        this.llEventLayout = llEventLayout;
        this.llEventNotification = llEventNotification;
        this.llVideoMode = llVideoMode;
        this.rlAllTheVideo = rlAllTheVideo;
        this.rlNeverVideo = rlNeverVideo;
        this.rlOnlyDetectEventOccurrence = rlOnlyDetectEventOccurrence;
        this.tvOnlyDetectSubName = tvOnlyDetectSubName;
        this.usbNotificationSwitch = usbNotificationSwitch;
        this.viewFaceDetection = viewFaceDetection;
        this.viewHumanDetection = viewHumanDetection;
        this.viewMotionDetection = viewMotionDetection;
        this.viewParcelDetection = viewParcelDetection;
        this.viewSoundDetection = viewSoundDetection;
    }

    public abstract void setVideoMode(@Nullable Integer VideoMode);

    @Nullable
    public Integer getVideoMode() {
        return mVideoMode;
    }

    @NonNull
    public static FragmentEventDetectionOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetectionOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentEventDetectionOldBinding>inflateInternal(inflater, R.layout.fragment_event_detection_old, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventDetectionOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEventDetectionOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied and the caller must add the root itself.
        return ViewDataBinding.<FragmentEventDetectionOldBinding>inflateInternal(inflater, R.layout.fragment_event_detection_old, null, false, bindingComponent);
    }

    public static FragmentEventDetectionOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEventDetectionOldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_event_detection_old.
        return (FragmentEventDetectionOldBinding)bind(bindingComponent, view, R.layout.fragment_event_detection_old);
    }
}
