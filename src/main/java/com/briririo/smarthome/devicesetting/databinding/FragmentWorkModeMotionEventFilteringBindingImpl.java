/*
 * Binds two MyCardView cards to five nullable inputs: a Boolean switch state and, for each card, a
 * plain and a selected image resource id. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and pushes only the affected values into MyCardViewBindingAdapterKt. Bit 0x20 means a full
 * refresh and is part of every mask checked, so invalidateAll reaches every adapter call.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt;

public class FragmentWorkModeMotionEventFilteringBindingImpl extends FragmentWorkModeMotionEventFilteringBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Holds one bit per changed input: 0x1 off select, 0x2 on id, 0x4 switch state, 0x8 on select,
     * 0x10 off id and 0x20 full refresh; it is always read and written under synchronized(this).
     * It starts with all bits set, and the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Gives the title, guideline and button their slots 3 to 5 in the bindings array; slot 0
        // is the root and slots 1 and 2 hold the two cards, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.verticalGuideline, 4);
        sViewsWithIds.put(R.id.btnMotionFilterNext, 5);
    }

    public FragmentWorkModeMotionEventFilteringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWorkModeMotionEventFilteringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (MyCardView) bindings[2]
            , (MyCardView) bindings[1]
            , (TitleTextView) bindings[3]
            , (Guideline) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvFilterTurnOff.setTag(null);
        this.mcvFilterTurnOn.setTag(null);
        // setRootTag attaches this binding to root, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the five BR ids handled below. A value of the wrong boxed type
        // fails its cast with ClassCastException, and null is passed on to the setter.
        boolean variableSet = true;
        if (BR.resSwitchOffMipmapSelect == variableId) {
            setResSwitchOffMipmapSelect((java.lang.Integer) variable);
        }
        else if (BR.resSwitchOnMipmapId == variableId) {
            setResSwitchOnMipmapId((java.lang.Integer) variable);
        }
        else if (BR.isSwitchOn == variableId) {
            setIsSwitchOn((java.lang.Boolean) variable);
        }
        else if (BR.resSwitchOnMipmapSelect == variableId) {
            setResSwitchOnMipmapSelect((java.lang.Integer) variable);
        }
        else if (BR.resSwitchOffMipmapId == variableId) {
            setResSwitchOffMipmapId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResSwitchOffMipmapSelect(@Nullable java.lang.Integer ResSwitchOffMipmapSelect) {
        // Every setter keeps this order: store the field, set its bit under the lock, notify the
        // property, request a rebind. Here bit 0x1 falls only in mask 0x35, so this change redraws
        // only the off card's top drawable.
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapId(@Nullable java.lang.Integer ResSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x2e, so a new on-card image id redraws only the on
            // card's drawable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }
    @Override
    public void setIsSwitchOn(@Nullable java.lang.Boolean IsSwitchOn) {
        this.mIsSwitchOn = IsSwitchOn;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x35, 0x2e and 0x24, so a new switch state refreshes the
            // backgrounds and drawables of both cards.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapSelect(@Nullable java.lang.Integer ResSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOffMipmapId(@Nullable java.lang.Integer ResSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending bits are replaced by 0x20. Every mask below
                // includes 0x20, so all adapter calls still run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got zero local fields, so no observed field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and zeroed under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        int resSwitchOnMipmapIdUnboxed = 0;
        int resSwitchOnMipmapSelectUnboxed = 0;
        boolean isSwitchOnNotNull = false;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;
        boolean isSwitchOff = false;
        boolean switchOffSelected = false;
        int resSwitchOffMipmapIdUnboxed = 0;
        int resSwitchOffMipmapSelectUnboxed = 0;

        // Mask 0x35 is the off card's inputs (0x1, 0x4, 0x10) plus 0x20; safeUnbox turns a null
        // Integer into 0.
        if ((dirtyFlags & 0x35L) != 0) {

                resSwitchOffMipmapSelectUnboxed = ViewDataBinding.safeUnbox(resSwitchOffMipmapSelect);
                resSwitchOffMipmapIdUnboxed = ViewDataBinding.safeUnbox(resSwitchOffMipmapId);
        }
        // Mask 0x2e is the on card's inputs (0x2, 0x4, 0x8) plus 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {

                resSwitchOnMipmapIdUnboxed = ViewDataBinding.safeUnbox(resSwitchOnMipmapId);
                resSwitchOnMipmapSelectUnboxed = ViewDataBinding.safeUnbox(resSwitchOnMipmapSelect);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                isSwitchOnNotNull = isSwitchOn != null;
            // Local bits 0x80 (state non-null) and 0x40 (state null) live only in this copy. They
            // make sure the switch is unboxed only when it has a value.
            if((dirtyFlags & 0x35L) != 0) {
                if(isSwitchOnNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                isSwitchOff = !ViewDataBinding.safeUnbox(isSwitchOn);
        }
        // Example: isSwitchOn false gives isSwitchOnNotNull true and bit 0x80, so isSwitchOff and
        // switchOffSelected are true. isSwitchOn null leaves switchOffSelected false.
        if ((dirtyFlags & 0x35L) != 0) {

                // the "off" card is only highlighted once the switch state is known
                switchOffSelected = isSwitchOnNotNull ? isSwitchOff : false;
        }

        // Mask 0x24 is the switch bit plus 0x20. The off card gets the derived flag, while the on
        // card gets the raw Boolean, which may be null.
        if ((dirtyFlags & 0x24L) != 0) {

            MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvFilterTurnOff, (switchOffSelected));
            MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvFilterTurnOn, isSwitchOn);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Passes the off card's two image ids, each 0 if its Integer was null, along with its
            // selected flag.
            MyCardViewBindingAdapterKt.textDrawableTop(this.mcvFilterTurnOff, (switchOffSelected), (resSwitchOffMipmapIdUnboxed), (resSwitchOffMipmapSelectUnboxed));
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The on card again takes the raw, possibly null, switch Boolean as its selected
            // state.
            MyCardViewBindingAdapterKt.textDrawableTop(this.mcvFilterTurnOn, (isSwitchOn), (resSwitchOnMipmapIdUnboxed), (resSwitchOnMipmapSelectUnboxed));
        }
    }
}
