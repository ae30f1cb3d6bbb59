/*
 * Base binding type for the auto-lock setting layout. It exposes two SignSeekBar controls with
 * their LinearLayout rows, two MyCardView views, a TitleTextView and two TextView titles. Besides
 * these views it carries five @Bindable values: a Boolean switch state and four Integer resource
 * ids. The setters for those values are abstract, so a concrete subclass decides how each value is
 * stored and applied, while the getters only read the protected fields. Static inflate and bind
 * overloads create or wrap the layout, and the short forms supply DataBindingUtil's default
 * component.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisAutoLockSettingBinding extends ViewDataBinding {
    @NonNull
    public final SignSeekBar intervalSeekBar;
    @NonNull
    public final SignSeekBar intervalSeekBarOpenAndClose;
    @NonNull
    public final LinearLayout llInterval;
    @NonNull
    public final LinearLayout llIntervalOpenAndClose;
    @NonNull
    public final MyCardView mcvAegisAutoLockTurnOff;
    @NonNull
    public final MyCardView mcvAegisAutoLockTurnOn;
    @NonNull
    public final TitleTextView titleTextView;
    @NonNull
    public final TextView tvTitle01;
    @NonNull
    public final TextView tvTitleOpenAndClose;
    /**
     * Nothing in this class assigns these fields, so they stay null until a subclass setter stores
     * a value, and every getter may return null.
     */
    @Bindable
    protected Boolean mIsSwitchOn;
    @Bindable
    protected Integer mResSwitchOnMipmapSelect;
    @Bindable
    protected Integer mResSwitchOnMipmapId;
    @Bindable
    protected Integer mResSwitchOffMipmapSelect;
    @Bindable
    protected Integer mResSwitchOffMipmapId;
        /**
         * The subclass supplies the views in name order. _localFieldCount tells ViewDataBinding
         * how many observable fields to track.
         */
        protected FragmentAegisAutoLockSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SignSeekBar intervalSeekBar
        , SignSeekBar intervalSeekBarOpenAndClose
        , LinearLayout llInterval
        , LinearLayout llIntervalOpenAndClose
        , MyCardView mcvAegisAutoLockTurnOff
        , MyCardView mcvAegisAutoLockTurnOn
        , TitleTextView titleTextView
        , TextView tvTitle01
        , TextView tvTitleOpenAndClose
    ) {
        // Because the view fields are final, this constructor is the only place they are set, and
        // they never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.intervalSeekBar = intervalSeekBar;
        this.intervalSeekBarOpenAndClose = intervalSeekBarOpenAndClose;
        this.llInterval = llInterval;
        this.llIntervalOpenAndClose = llIntervalOpenAndClose;
        this.mcvAegisAutoLockTurnOff = mcvAegisAutoLockTurnOff;
        this.mcvAegisAutoLockTurnOn = mcvAegisAutoLockTurnOn;
        this.titleTextView = titleTextView;
        this.tvTitle01 = tvTitle01;
        this.tvTitleOpenAndClose = tvTitleOpenAndClose;
    }
    /**
     * Abstract, so the subclass decides how the value is kept and applied to the views. null is
     * accepted.
     */
    public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);
    @Nullable
    public Boolean getIsSwitchOn() {
        // Returns the last stored value, or null if nothing has stored one.
        return mIsSwitchOn;
    }
    /**
     * The id is boxed as an Integer, so null is accepted as well as a resource id.
     */
    public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resId);
    @Nullable
    public Integer getResSwitchOnMipmapSelect() {
        return mResSwitchOnMipmapSelect;
    }
    /**
     * Another abstract setter that takes a boxed id.
     */
    public abstract void setResSwitchOnMipmapId(@Nullable Integer resId);
    @Nullable
    public Integer getResSwitchOnMipmapId() {
        return mResSwitchOnMipmapId;
    }
    /**
     * The same pattern as the other id setters: null is allowed and the subclass decides the
     * effect.
     */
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

    @NonNull
    public static FragmentAegisAutoLockSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so all paths end in the deprecated overload that
        // does the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisAutoLockSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_aegis_auto_lock_setting and returns the binding for
        // its root. When attachToRoot is true, the new view is also added to root.
        return ViewDataBinding.<FragmentAegisAutoLockSettingBinding>inflateInternal(inflater, R.layout.fragment_aegis_auto_lock_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAegisAutoLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisAutoLockSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent gives a root that the caller must attach itself.
        return ViewDataBinding.<FragmentAegisAutoLockSettingBinding>inflateInternal(inflater, R.layout.fragment_aegis_auto_lock_setting, null, false, component);
    }
    @NonNull
    public static FragmentAegisAutoLockSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisAutoLockSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast back to this type.
        return (FragmentAegisAutoLockSettingBinding)bind(component, view, R.layout.fragment_aegis_auto_lock_setting);
    }
}
