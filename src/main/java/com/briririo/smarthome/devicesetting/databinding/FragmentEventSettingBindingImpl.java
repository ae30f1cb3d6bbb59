/*
 * Drives the four card views of the event-setting screen from ten bindable values. Two booleans
 * decide the flag passed to each card's cardBackgroundColor and textDrawableTop adapters, and the
 * off card of each pair receives the negation. Eight integers supply the id and select values for
 * each card's textDrawableTop. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes and clears those bits and re-runs
 * only the adapter calls whose masks they touch.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

/**
 * Owns the dirty-bit bookkeeping and the adapter calls; the card views and the variable fields it
 * reads are inherited from FragmentEventSettingBinding.
 */
public class FragmentEventSettingBindingImpl extends FragmentEventSettingBinding {

    /**
     * No included layouts, so mapBindings receives null and has no includes to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. The root and the four
     * cards are not listed here; they take slots 0 to 4 through their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers 5, 6 and 7 must match what the private constructor casts: bindings[5] to
        // TitleTextView, [6] to FrameLayout and [7] to SignSeekBar.
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.flSensitivity, 6);
        sViewsWithIds.put(R.id.sbEventSensitivity, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Sizes the bindings array at 8 so slots 0 to 7 exist; mapBindings walks the root's view tree
     * and fills them before the private constructor casts each slot.
     */
    public FragmentEventSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the superclass constructor expects, so a slot holding another
     * view type throws ClassCastException here. The leading 0 is the count of observed fields,
     * which is why onFieldChange has nothing to react to.
     */
    private FragmentEventSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[6]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[4]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[3]
                , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[7]
                , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[5]
        );
        // Clears the tags on the four cards now that mapping has found them.
        this.mcvEventDetectionOff.setTag(null);
        this.mcvEventDetectionOn.setTag(null);
        this.mcvSirenSoundOff.setTag(null);
        this.mcvSirenSoundOn.setTag(null);
        // Slot 0 is the root, which must be a LinearLayout or this cast fails.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs all eight adapter calls with
        // whatever the fields hold at that time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x400. Every mask tested in executeBindings contains 0x400,
            // so any bits the assignment drops are covered anyway.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, and turns false only after executeBindings clears the flags
     * with no setter having run since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter. A value of the wrong type
     * throws ClassCastException at the cast, while null passes through. Returns false only for ids
     * this layout does not declare, leaving every field and bit unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.resSirenSwitchOffMipmapSelect == variableId) {
            setResSirenSwitchOffMipmapSelect((Integer) variable);
        } else if (BR.resSwitchOffMipmapSelect == variableId) {
            setResSwitchOffMipmapSelect((Integer) variable);
        } else if (BR.resSirenSwitchOnMipmapSelect == variableId) {
            setResSirenSwitchOnMipmapSelect((Integer) variable);
        } else if (BR.resSwitchOnMipmapId == variableId) {
            setResSwitchOnMipmapId((Integer) variable);
        } else if (BR.isSwitchOn == variableId) {
            setIsSwitchOn((Boolean) variable);
        } else if (BR.isSirenSwitchOn == variableId) {
            setIsSirenSwitchOn((Boolean) variable);
        } else if (BR.resSirenSwitchOnMipmapId == variableId) {
            setResSirenSwitchOnMipmapId((Integer) variable);
        } else if (BR.resSwitchOnMipmapSelect == variableId) {
            setResSwitchOnMipmapSelect((Integer) variable);
        } else if (BR.resSirenSwitchOffMipmapId == variableId) {
            setResSirenSwitchOffMipmapId((Integer) variable);
        } else if (BR.resSwitchOffMipmapId == variableId) {
            setResSwitchOffMipmapId((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter below takes the same four steps: store the value, OR its own bit into
     * mDirtyFlags under the lock, notify property listeners, then request a rebind. Bits
     * accumulate until executeBindings takes them, so one pass can apply several changes.
     */
    @Override
    public void setResSirenSwitchOffMipmapSelect(@Nullable Integer ResSirenSwitchOffMipmapSelect) {
        this.mResSirenSwitchOffMipmapSelect = ResSirenSwitchOffMipmapSelect;
        synchronized (this) {
            // Bit 0x1 lies only in masks 0x521 and its wrapper 0x565, so this change re-runs just
            // the siren-off card's textDrawableTop.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the property with this BR id changed.
        notifyPropertyChanged(BR.resSirenSwitchOffMipmapSelect);
        // Asks the base class to run executeBindings, which reads the field just stored.
        super.requestRebind();
    }

    @Override
    public void setResSwitchOffMipmapSelect(@Nullable Integer ResSwitchOffMipmapSelect) {
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSirenSwitchOnMipmapSelect(@Nullable Integer ResSirenSwitchOnMipmapSelect) {
        this.mResSirenSwitchOnMipmapSelect = ResSirenSwitchOnMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resSirenSwitchOnMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapId(@Nullable Integer ResSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }

    @Override
    public void setIsSwitchOn(@Nullable Boolean IsSwitchOn) {
        this.mIsSwitchOn = IsSwitchOn;
        synchronized (this) {
            // Bit 0x10 lies in 0x612, 0x498, 0x69a and 0x410. A switch change therefore refreshes
            // the background and drawables of both event-detection cards but leaves the siren
            // cards alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }

    @Override
    public void setIsSirenSwitchOn(@Nullable Boolean IsSirenSwitchOn) {
        this.mIsSirenSwitchOn = IsSirenSwitchOn;
        synchronized (this) {
            // Bit 0x20 lies in 0x521, 0x464, 0x565 and 0x420, the siren counterparts of the
            // isSwitchOn masks.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSirenSwitchOn);
        super.requestRebind();
    }

    @Override
    public void setResSirenSwitchOnMipmapId(@Nullable Integer ResSirenSwitchOnMipmapId) {
        this.mResSirenSwitchOnMipmapId = ResSirenSwitchOnMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.resSirenSwitchOnMipmapId);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapSelect(@Nullable Integer ResSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSirenSwitchOffMipmapId(@Nullable Integer ResSirenSwitchOffMipmapId) {
        this.mResSirenSwitchOffMipmapId = ResSirenSwitchOffMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.resSirenSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOffMipmapId(@Nullable Integer ResSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized (this) {
            // Bit 0x200 lies only in 0x612 and its wrapper 0x69a. This re-runs the event-off
            // card's textDrawableTop and recomputes the negated switch state that call needs.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    /**
     * Always false, since no fields are observed and so no change notification can mark the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setIsSwitchOn(true) alone, dirtyFlags is 0x10 and masks 0x612, 0x498 and
     * 0x410 match. The off card gets cardBackgroundColor(false) and textDrawableTop(false, off id,
     * off select). The on card gets true with its on id and select. Masks 0x521, 0x464 and 0x420
     * miss, so both siren cards are untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs while views are being
        // updated then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resSirenSwitchOffMipmapSelect = mResSirenSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSirenSwitchOnMipmapSelect = mResSirenSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Boolean isSirenSwitchOn = mIsSirenSwitchOn;
        java.lang.Integer resSirenSwitchOnMipmapId = mResSirenSwitchOnMipmapId;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSirenSwitchOffMipmapId = mResSirenSwitchOffMipmapId;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;

        // Locals keep these 0 or false defaults when their guarding mask misses. Each adapter
        // call's mask is covered by the masks that read its values, so a default never reaches a
        // view in place of a real value. safeUnbox turns a null Integer into 0 and a null Boolean
        // into false.
        int androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOffMipmapSelect = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOffMipmapId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId = 0;
        boolean isSwitchOnCallbackCardBackgroundColorMcvEventDetectionOffAndroidBooleanTrue = false;
        boolean isSirenSwitchOnCallbackCardBackgroundColorMcvSirenSoundOffAndroidBooleanTrue = false;
        int androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOnMipmapSelect = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOnMipmapId = 0;
        boolean isSwitchOnBoolean700 = false;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect = 0;
        boolean isSirenSwitchOnBoolean1400 = false;

        // Check if objects are pending for being set
        if ((dirtyFlags & 0x521) != 0) {
            // read resSirenSwitchOffMipmapSelect
            androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOffMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSirenSwitchOffMipmapSelect);
            // read resSirenSwitchOffMipmapId
            androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOffMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSirenSwitchOffMipmapId);
        }

        // Check if objects are pending for being set
        if ((dirtyFlags & 0x612) != 0) {
            // read resSwitchOffMipmapSelect
            androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapSelect);
            // read resSwitchOffMipmapId
            androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapId);
        }

        // Check if objects are pending for being set
        if ((dirtyFlags & 0x464) != 0) {
            // read resSirenSwitchOnMipmapSelect
            androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOnMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSirenSwitchOnMipmapSelect);
            // read resSirenSwitchOnMipmapId
            androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOnMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSirenSwitchOnMipmapId);
        }

        // Check if objects are pending for being set
        if ((dirtyFlags & 0x498) != 0) {
            // read resSwitchOnMipmapId
            androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapId);
            // read resSwitchOnMipmapSelect
            androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapSelect);
        }

        // Check if objects are pending for being set
        if ((dirtyFlags & 0x69a) != 0) {
            // This inner 0x612 test decides whether the switch value is read. It contains both
            // bits of 0x410, so the negated value is ready whenever the background block below
            // runs. Example: a null isSwitchOn unboxes to false, so the off card receives true.
            if ((dirtyFlags & 0x612) != 0) {
                // read isSwitchOn
                isSwitchOnBoolean700 = androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);
                // read (isSwitchOn) ? (false) : (true)
                isSwitchOnCallbackCardBackgroundColorMcvEventDetectionOffAndroidBooleanTrue = !isSwitchOnBoolean700;
            }
        }

        // Check if objects are pending for being set
        if ((dirtyFlags & 0x565) != 0) {
            // Siren counterpart: 0x521 contains both bits of 0x420, so the negated siren value is
            // computed whenever the siren background block runs.
            if ((dirtyFlags & 0x521) != 0) {
                // read isSirenSwitchOn
                isSirenSwitchOnBoolean1400 = androidx.databinding.ViewDataBinding.safeUnbox(isSirenSwitchOn);
                // read (isSirenSwitchOn) ? (false) : (true)
                isSirenSwitchOnCallbackCardBackgroundColorMcvSirenSoundOffAndroidBooleanTrue = !isSirenSwitchOnBoolean1400;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x410) != 0) {
            // The off card gets the negated state and the on card gets the Boolean itself, so
            // exactly one card of the pair receives true when isSwitchOn is non-null.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvEventDetectionOff, isSwitchOnCallbackCardBackgroundColorMcvEventDetectionOffAndroidBooleanTrue);
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvEventDetectionOn, isSwitchOn);
        }
        if ((dirtyFlags & 0x612) != 0) {
            // Off card drawables use the negated state plus the off id and off select, each 0 if
            // its field is null.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvEventDetectionOff, isSwitchOnCallbackCardBackgroundColorMcvEventDetectionOffAndroidBooleanTrue, androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId, androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect);
        }
        if ((dirtyFlags & 0x498) != 0) {
            // The on card passes the raw Boolean isSwitchOn, not its unboxed copy, together with
            // the on id and on select.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvEventDetectionOn, isSwitchOn, androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId, androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect);
        }
        if ((dirtyFlags & 0x420) != 0) {
            // Siren cards mirror the event-detection pair: bit 0x20 replaces 0x10, 0x1 and 0x100
            // replace 0x2 and 0x200, and 0x4 and 0x40 replace 0x8 and 0x80.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvSirenSoundOff, isSirenSwitchOnCallbackCardBackgroundColorMcvSirenSoundOffAndroidBooleanTrue);
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvSirenSoundOn, isSirenSwitchOn);
        }
        if ((dirtyFlags & 0x521) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvSirenSoundOff, isSirenSwitchOnCallbackCardBackgroundColorMcvSirenSoundOffAndroidBooleanTrue, androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOffMipmapId, androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOffMipmapSelect);
        }
        if ((dirtyFlags & 0x464) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvSirenSoundOn, isSirenSwitchOn, androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOnMipmapId, androidxDatabindingViewDataBindingSafeUnboxResSirenSwitchOnMipmapSelect);
        }
    }
    /* flag mapping
        flag 0 (0x1L): resSirenSwitchOffMipmapSelect
        flag 1 (0x2L): resSwitchOffMipmapSelect
        flag 2 (0x4L): resSirenSwitchOnMipmapSelect
        flag 3 (0x8L): resSwitchOnMipmapId
        flag 4 (0x10L): isSwitchOn
        flag 5 (0x20L): isSirenSwitchOn
        flag 6 (0x40L): resSirenSwitchOnMipmapId
        flag 7 (0x80L): resSwitchOnMipmapSelect
        flag 8 (0x100L): resSirenSwitchOffMipmapId
        flag 9 (0x200L): resSwitchOffMipmapId
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
