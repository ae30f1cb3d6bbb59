/*
 * Declares the typed views and bindable variables of fragment_aegis_security_setting. These are
 * two MyCardView views, a TitleTextView, a Boolean and four Integer resource ids. Callers write
 * the variables through abstract setters that a subclass implements to store the value and
 * schedule a rebind. The getters only read the stored fields back. Static inflate and bind methods
 * create the binding for the layout, and a subclass supplies the views through the protected
 * constructor.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisSecuritySettingBinding extends ViewDataBinding {
    @NonNull
    public final MyCardView mcvAegisAutoLockTurnOff;
    @NonNull
    public final MyCardView mcvAegisAutoLockTurnOn;
    @NonNull
    public final TitleTextView titleTextView;
    // variables
    @Bindable
    protected Boolean mIsSwitchOn;
    /**
     * The four Integer variables hold resource ids. Each is null until its setter runs, so layout
     * expressions that use them must tolerate null.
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
     * Only the three views are passed in; the variables start null and are filled later through
     * the setters.
     */
    protected FragmentAegisSecuritySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyCardView mcvAegisAutoLockTurnOff
        , MyCardView mcvAegisAutoLockTurnOn
        , TitleTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mcvAegisAutoLockTurnOff = mcvAegisAutoLockTurnOff;
        this.mcvAegisAutoLockTurnOn = mcvAegisAutoLockTurnOn;
        this.titleTextView = titleTextView;
    }
    //getters and setters
    public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);
    @Nullable
    public Boolean getIsSwitchOn() {
        return mIsSwitchOn;
    }
    public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resId);
    @Nullable
    public Integer getResSwitchOnMipmapSelect() {
        return mResSwitchOnMipmapSelect;
    }
    public abstract void setResSwitchOnMipmapId(@Nullable Integer resId);
    @Nullable
    public Integer getResSwitchOnMipmapId() {
        return mResSwitchOnMipmapId;
    }
    public abstract void setResSwitchOffMipmapSelect(@Nullable Integer resId);
    @Nullable
    public Integer getResSwitchOffMipmapSelect() {
        return mResSwitchOffMipmapSelect;
    }
    public abstract void setResSwitchOffMipmapId(@Nullable Integer resId);
    @Nullable
    public Integer getResSwitchOffMipmapId() {
        return mResSwitchOffMipmapId;
    }

    /**
     * Uses the default component from DataBindingUtil; the variables are all null on the returned
     * binding until set.
     */
    @NonNull
    public static FragmentAegisSecuritySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisSecuritySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the security-setting layout under root, adding it there only when attachToRoot
        // is true.
        return ViewDataBinding.<FragmentAegisSecuritySettingBinding>inflateInternal(inflater, R.layout.fragment_aegis_security_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAegisSecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, so the caller is responsible for adding the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisSecuritySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAegisSecuritySettingBinding>inflateInternal(inflater, R.layout.fragment_aegis_security_setting, null, false, component);
    }
    @NonNull
    public static FragmentAegisSecuritySettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisSecuritySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through ViewDataBinding.bind with this layout's id, which selects the concrete
        // class that the cast expects.
        return (FragmentAegisSecuritySettingBinding)bind(component, view, R.layout.fragment_aegis_security_setting);
    }
}
