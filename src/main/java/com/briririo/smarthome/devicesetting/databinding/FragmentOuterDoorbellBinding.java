/*
 * Declares the doorbell on/off screen binding: two card views and a title view from
 * fragment_outer_doorbell, plus five bindable inputs that decide how the cards look. The inputs
 * are the switch state and, for each card, a normal and a selected image resource id. Callers set
 * inputs through the abstract setters, which the subclass implements to store the value and
 * schedule a rebind. The getters simply read back the stored fields. The inflate and bind
 * factories pass the layout id to ViewDataBinding, and the shorter overloads add the default
 * component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Abstract so the setters' rebind logic lives in the subclass while callers see only fields,
 * getters and factories.
 */
public abstract class FragmentOuterDoorbellBinding extends ViewDataBinding {

    /**
     * Kept as a Boolean so null stays distinct from false. The subclass treats a null state as not
     * off for the off card.
     */
    @Bindable
    protected Boolean mIsSwitchOn;

    /**
     * This and the three Integer fields below are drawable resource ids handed to the card
     * adapter. A null id is unboxed to 0 when bindings run.
     */
    @Bindable
    protected Integer mResSwitchOnMipmapSelect;

    @Bindable
    protected Integer mResSwitchOnMipmapId;

    @Bindable
    protected Integer mResSwitchOffMipmapSelect;

    @Bindable
    protected Integer mResSwitchOffMipmapId;

    public final MyCardView mcvOuterDoorBellTurnOff;

    public final MyCardView mcvOuterDoorBellTurnOn;

    public final TitleTextView titleTextView;

    /**
     * Only the views are received here. The bindable inputs stay null until their setters are
     * called.
     */
    protected FragmentOuterDoorbellBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MyCardView mcvOuterDoorBellTurnOff, MyCardView mcvOuterDoorBellTurnOn,
            TitleTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvOuterDoorBellTurnOff = mcvOuterDoorBellTurnOff;
        this.mcvOuterDoorBellTurnOn = mcvOuterDoorBellTurnOn;
        this.titleTextView = titleTextView;
    }

    public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);
    /**
     * Returns the last value passed to the setter, or null if none has been set yet.
     */
    public Boolean getIsSwitchOn() {
        return mIsSwitchOn;
    }

    public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect);
    public Integer getResSwitchOnMipmapSelect() {
        return mResSwitchOnMipmapSelect;
    }

    public abstract void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId);
    public Integer getResSwitchOnMipmapId() {
        return mResSwitchOnMipmapId;
    }

    public abstract void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect);
    public Integer getResSwitchOffMipmapSelect() {
        return mResSwitchOffMipmapSelect;
    }

    public abstract void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId);
    public Integer getResSwitchOffMipmapId() {
        return mResSwitchOffMipmapId;
    }

    /**
     * root may be null, in which case the view is returned without a parent whatever attachToRoot
     * says.
     */
    public static FragmentOuterDoorbellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOuterDoorbellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentOuterDoorbellBinding)ViewDataBinding.<FragmentOuterDoorbellBinding>inflateInternal(inflater, R.layout.fragment_outer_doorbell, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and delegates with the default component.
     */
    public static FragmentOuterDoorbellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOuterDoorbellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentOuterDoorbellBinding)ViewDataBinding.<FragmentOuterDoorbellBinding>inflateInternal(inflater, R.layout.fragment_outer_doorbell, null, false, component);
    }

    /**
     * The view must come from fragment_outer_doorbell, since the forwarded layout id selects the
     * subclass that reads it.
     */
    public static FragmentOuterDoorbellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOuterDoorbellBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentOuterDoorbellBinding)bind(component, view, R.layout.fragment_outer_doorbell);
    }
}
