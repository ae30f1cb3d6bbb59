/*
 * Concrete binding for the color-night-vision layout that turns five values into how its two cards
 * look. Each setter stores its value, sets its own dirty bit (0x1 to 0x10), notifies listeners and
 * requests a rebind. executeBindings later takes all the bits at once and calls only the card
 * adapters whose inputs changed. The off card's state is derived from isSwitchOn, while the on
 * card receives isSwitchOn unchanged, and each card's icons come from its own Id and Select pair.
 * invalidateAll sets 0x20, which every mask includes, so the first pass updates both cards.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentColorNightVisionBindingImpl extends FragmentColorNightVisionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id, in slot 3. The root and both cards (slots 0, 2 and 1) are
        // located by tags they carry in the layout, which is why the constructor clears those
        // tags.
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentColorNightVisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, on card, off card, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentColorNightVisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the two cards carried while being mapped; unlike the title, these two
        // views receive bound values.
        this.mcvColorNightVisionSwitchOff.setTag(null);
        this.mcvColorNightVisionSwitchOn.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first executeBindings pass runs every adapter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of masks 0x35, 0x2e and 0x24, so an invalidation redraws both cards
                // fully.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the id against the five BR ids and casts the value to that property's type. Any
        // other id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.resSwitchOffMipmapSelect == variableId) {
            setResSwitchOffMipmapSelect((Integer) variable);
        }
        else if (BR.resSwitchOnMipmapId == variableId) {
            setResSwitchOnMipmapId((Integer) variable);
        }
        else if (BR.isSwitchOn == variableId) {
            setIsSwitchOn((Boolean) variable);
        }
        else if (BR.resSwitchOnMipmapSelect == variableId) {
            setResSwitchOnMipmapSelect((Integer) variable);
        }
        else if (BR.resSwitchOffMipmapId == variableId) {
            setResSwitchOffMipmapId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value before setting its bit under the lock, so the value is in place
     * before the bit that triggers its use. requestRebind then schedules executeBindings.
     */
    @Override
    public void setResSwitchOffMipmapSelect(@Nullable Integer ResSwitchOffMipmapSelect) {
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapId(@Nullable Integer ResSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in every mask, so changing this value recomputes both cards' backgrounds and
     * icons.
     */
    @Override
    public void setIsSwitchOn(@Nullable Boolean IsSwitchOn) {
        this.mIsSwitchOn = IsSwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapSelect(@Nullable Integer ResSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOffMipmapId(@Nullable Integer ResSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter called while this pass runs
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads all five fields even if only one changed; the masks below decide where each one is
        // used.
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;
        // Primitive results default to 0 and false, and a card gets these defaults for any input
        // whose block below does not run.
        int resSwitchOffMipmapSelectSafeUnbox = 0;
        int resSwitchOffMipmapIdSafeUnbox = 0;
        int resSwitchOnMipmapIdSafeUnbox = 0;
        int resSwitchOnMipmapSelectSafeUnbox = 0;
        boolean isSwitchOnIsNotNull = false;
        boolean isSwitchOnIsSwitchOff = false;
        boolean isSwitchOnIsSwitchOff_isSwitchOn = false;

        // 0x35 covers the off-card inputs: off Select 0x1, isSwitchOn 0x4, off Id 0x10 and
        // invalidation 0x20. safeUnbox turns a null Integer into 0.
        if ((dirtyFlags & 0x35L) != 0) {
                resSwitchOffMipmapSelectSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapSelect);
                resSwitchOffMipmapIdSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapId);
        }
        // 0x2e covers the on-card inputs: on Id 0x2, isSwitchOn 0x4, on Select 0x8 and
        // invalidation 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {
                resSwitchOnMipmapIdSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapId);
                resSwitchOnMipmapSelectSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapSelect);
        }
        // Records in local bit 0x80 or 0x40 whether isSwitchOn is set. These bits are never
        // written back to mDirtyFlags.
        if ((dirtyFlags & 0x35L) != 0) {
                isSwitchOnIsNotNull = isSwitchOn != null;
                if(isSwitchOnIsNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // Example: setIsSwitchOn(false) gives flags 0x4, which adds 0x80 here, so
        // isSwitchOnIsSwitchOff becomes true. With null, 0x40 is set instead and this value stays
        // false.
        if ((dirtyFlags & 0x80L) != 0) {
                isSwitchOnIsSwitchOff = !androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);
        }
        if ((dirtyFlags & 0x35L) != 0) {
                // the off card counts as selected only when isSwitchOn is set and false
                if(isSwitchOnIsNotNull) {
                        isSwitchOnIsSwitchOff_isSwitchOn = isSwitchOnIsSwitchOff;
                }
        }
        // Mask 0x24 means only isSwitchOn or an invalidation changes the backgrounds. The off card
        // gets the derived primitive and the on card the boxed value, which may be null.
        if ((dirtyFlags & 0x24L) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvColorNightVisionSwitchOff, isSwitchOnIsSwitchOff_isSwitchOn);
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvColorNightVisionSwitchOn, isSwitchOn);
        }
        // Example: setResSwitchOffMipmapId alone gives 0x10, which passes 0x35 but not 0x2e or
        // 0x24, so only this off-card icon call runs.
        if ((dirtyFlags & 0x35L) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvColorNightVisionSwitchOff, isSwitchOnIsSwitchOff_isSwitchOn, resSwitchOffMipmapIdSafeUnbox, resSwitchOffMipmapSelectSafeUnbox);
        }
        // The on-card icon call gets the boxed isSwitchOn plus both on-card resource values, each
        // 0 when unset.
        if ((dirtyFlags & 0x2eL) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvColorNightVisionSwitchOn, isSwitchOn, resSwitchOnMipmapIdSafeUnbox, resSwitchOnMipmapSelectSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resSwitchOffMipmapSelect
        flag 1 (0x2L): resSwitchOnMipmapId
        flag 2 (0x4L): isSwitchOn
        flag 3 (0x8L): resSwitchOnMipmapSelect
        flag 4 (0x10L): resSwitchOffMipmapId
        flag 5 (0x20L): null
        flag 6 (0x40L): isSwitchOn == null
        flag 7 (0x80L): isSwitchOn != null
    flag mapping end*/
}
