/*
 * Declares the binding type for the break sensor layout: eight final references to its views and
 * five bindable state values, a flag for AI sensitivity and four drawable ids. Getters read the
 * protected fields directly. Setters are left abstract so the subclass can also mark what changed
 * and queue a rebind. The static inflate and bind methods all resolve to the
 * fragment_aegis_break_sensor layout and differ only in parent, attach mode and binding component.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisBreakSensorBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAegisDefault;
    @NonNull
    public final FrameLayout flSensitivityLayout;
    @NonNull
    public final LinearLayout llAutoTrackingSwitch;
    @NonNull
    public final MyCardView mcvAegisSensitivityOff;
    @NonNull
    public final MyCardView mcvAegisSensitivityOn;
    @NonNull
    public final SignSeekBar sbAegisBreakSensitivity;
    @NonNull
    public final TitleTextView titleTextView;
    @NonNull
    public final TextView tvSensitivityDesc;
    /**
     * Nullable; FragmentAegisBreakSensorBindingImpl unboxes null as false when it chooses card
     * colours and drawables.
     */
    @Bindable
    protected Boolean mIsAiSensitivityOn;
    /**
     * In each on/off pair, the select id goes on the card that matches the current AI sensitivity
     * state, and the plain id goes on the other card.
     */
    @Bindable
    protected Integer mResSwitchOnMipmapSelect;
    @Bindable
    protected Integer mResSwitchOnMipmapId;
    @Bindable
    protected Integer mResSwitchOffMipmapSelect;
    @Bindable
    protected Integer mResSwitchOffMipmapId;

    /**
     * Only stores the view references. FragmentAegisBreakSensorBindingImpl casts them from its
     * mapped bindings array and passes a local field count of 0.
     */
    protected FragmentAegisBreakSensorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAegisDefault, FrameLayout flSensitivityLayout, LinearLayout llAutoTrackingSwitch, MyCardView mcvAegisSensitivityOff, MyCardView mcvAegisSensitivityOn, SignSeekBar sbAegisBreakSensitivity, TitleTextView titleTextView, TextView tvSensitivityDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAegisDefault = btnAegisDefault;
        this.flSensitivityLayout = flSensitivityLayout;
        this.llAutoTrackingSwitch = llAutoTrackingSwitch;
        this.mcvAegisSensitivityOff = mcvAegisSensitivityOff;
        this.mcvAegisSensitivityOn = mcvAegisSensitivityOn;
        this.sbAegisBreakSensitivity = sbAegisBreakSensitivity;
        this.titleTextView = titleTextView;
        this.tvSensitivityDesc = tvSensitivityDesc;
    }

    /**
     * Abstract so the implementation can flag the change and request a rebind as well as store the
     * value; the getter below only reads the field.
     */
    public abstract void setIsAiSensitivityOn(@Nullable Boolean isAiSensitivityOn);

    public
    @Nullable
    Boolean getIsAiSensitivityOn() {
        return mIsAiSensitivityOn;
    }

    public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect);

    public
    @Nullable
    Integer getResSwitchOnMipmapSelect() {
        return mResSwitchOnMipmapSelect;
    }

    public abstract void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId);

    public
    @Nullable
    Integer getResSwitchOnMipmapId() {
        return mResSwitchOnMipmapId;
    }

    public abstract void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect);

    public
    @Nullable
    Integer getResSwitchOffMipmapSelect() {
        return mResSwitchOffMipmapSelect;
    }

    public abstract void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId);

    public
    @Nullable
    Integer getResSwitchOffMipmapId() {
        return mResSwitchOffMipmapId;
    }

    /**
     * Inflates with the default component from DataBindingUtil, which is null unless one has been
     * set.
     */
    @NonNull
    public static FragmentAegisBreakSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAegisBreakSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view, and attachToRoot decides
        // whether the view is also added to root.
        return ViewDataBinding.<FragmentAegisBreakSensorBinding>inflateInternal(inflater, R.layout.fragment_aegis_break_sensor, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAegisBreakSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAegisBreakSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout params from a
        // container.
        return ViewDataBinding.<FragmentAegisBreakSensorBinding>inflateInternal(inflater, R.layout.fragment_aegis_break_sensor, null, false, component);
    }

    public static FragmentAegisBreakSensorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAegisBreakSensorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout id and casts it to this type.
        return (FragmentAegisBreakSensorBinding) bind(component, view, R.layout.fragment_aegis_break_sensor);
    }
}
