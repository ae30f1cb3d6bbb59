/*
 * Typed handle for the fragment_ai_box_alarm_setting layout, exposing two SignSeekBar views as
 * sbSirenTime and sbSirenVolume. Each convenience overload supplies
 * DataBindingUtil.getDefaultComponent() and calls its deprecated Object-component twin. That twin
 * passes the layout id to ViewDataBinding to inflate the layout or to look up a binding for an
 * existing view. The protected constructor is reached through
 * FragmentAiBoxAlarmSettingBindingImpl, which supplies both bars from its mapped binding array.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.compaibox.R;

public abstract class FragmentAiBoxAlarmSettingBinding extends ViewDataBinding {
    /**
     * Filled from binding slot 2 by the Impl; this cannot be null after construction.
     */
    @NonNull
    public final SignSeekBar sbSirenTime;
    /**
     * Filled from binding slot 1 by the Impl.
     */
    @NonNull
    public final SignSeekBar sbSirenVolume;

    protected FragmentAiBoxAlarmSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SignSeekBar sbSirenTime, SignSeekBar sbSirenVolume) {
        // The parameter order is time first, then volume, and any subclass must pass the bars in
        // that order or the two fields will be swapped.
        super(_bindingComponent, _root, _localFieldCount);
        this.sbSirenTime = sbSirenTime;
        this.sbSirenVolume = sbSirenVolume;
    }

    @NonNull
    public static FragmentAiBoxAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static FragmentAiBoxAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the newly inflated tree; with attachToRoot true that tree is
        // also added to root.
        return ViewDataBinding.<FragmentAiBoxAlarmSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_box_alarm_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAiBoxAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static FragmentAiBoxAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Builds the tree with no parent, so layout parameters from a container are not applied
        // until the caller adds it.
        return ViewDataBinding.<FragmentAiBoxAlarmSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_box_alarm_setting, null, false, component);
    }

    @NonNull
    public static FragmentAiBoxAlarmSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static FragmentAiBoxAlarmSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works only on a view inflated from this layout, because the layout id chooses the
        // binding class that is then cast.
        return (FragmentAiBoxAlarmSettingBinding)bind(component, view, R.layout.fragment_ai_box_alarm_setting);
    }
}
