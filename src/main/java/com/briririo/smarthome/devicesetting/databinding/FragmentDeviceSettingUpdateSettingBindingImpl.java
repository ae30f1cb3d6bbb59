/*
 * Binds five values onto the two option cards of a layout whose root is a LinearLayout: a Boolean
 * switch state and four Integer resource ids, one id pair for each card. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step and pushes only the
 * affected values through the MyCardViewBindingAdapterKt functions. The constructor ends in
 * invalidateAll so that the first pass sets every card property. setVariable lets callers assign
 * the same values by BR id instead of through the typed setters.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentDeviceSettingUpdateSettingBindingImpl extends FragmentDeviceSettingUpdateSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only titleTextView is found by id, into slot 3 of the four-element array from
        // mapBindings; the private constructor's casts show slot 0 as the root and slots 1 and 2
        // as the two cards, so these indices must stay in step with those casts.
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceSettingUpdateSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingUpdateSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and both cards have their tags reset to null after mapping, while
        // titleTextView, found by id, keeps its tag.
        this.mboundView0.setTag(null);
        this.mcvOtaUpdateTurnOff.setTag(null);
        this.mcvOtaUpdateTurnOn.setTag(null);
        setRootTag(root);
        // Starts with the invalidateAll bit so the first executeBindings call evaluates every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits with 0x20, which every mask
                // in executeBindings includes, so the next pass recomputes all card properties.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll bit has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each branch casts the untyped value to the setter's type, so a value of the wrong type
        // throws ClassCastException; an id outside these five leaves variableSet false.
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
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized(this) {
            // Bit 0x1 appears only in masks 0x35 and 0x3f, so this change reapplies only the off
            // card's top drawable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapId(@Nullable java.lang.Integer ResSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized(this) {
            // Bit 0x2 appears only in masks 0x2e and 0x3f, so only the on card's top drawable is
            // reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }
    @Override
    public void setIsSwitchOn(@Nullable java.lang.Boolean IsSwitchOn) {
        this.mIsSwitchOn = IsSwitchOn;
        synchronized(this) {
            // Bit 0x4 is part of every mask, so a switch change reapplies both cards' background
            // and top drawable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapSelect(@Nullable java.lang.Integer ResSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized(this) {
            // Bit 0x8 appears only in masks 0x2e and 0x3f, so only the on card's top drawable is
            // reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOffMipmapId(@Nullable java.lang.Integer ResSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized(this) {
            // Bit 0x10 appears only in masks 0x35 and 0x3f, so only the off card's top drawable is
            // reapplied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor passes a local field count of 0 to super, so no
        // observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The fields are read into locals once so that every branch below works on one consistent
        // snapshot.
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;

        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect = 0;
        int isSwitchOnCast = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSwitchOn = false;
        boolean agsMainIsSwitchOn = false;

        // Mask 0x35 covers the off card's inputs: offSelect 0x1, isSwitchOn 0x4, offId 0x10 and
        // invalidateAll 0x20. A null Integer leaves its int at 0.
        if ((dirtyFlags & 0x35L) != 0) {



                if (resSwitchOffMipmapSelect != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapSelect)
                    androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapSelect);
                }
                if (resSwitchOffMipmapId != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapId)
                    androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapId);
                }
        }
        // Mask 0x2e covers the on card's inputs: onId 0x2, isSwitchOn 0x4, onSelect 0x8 and
        // invalidateAll 0x20. safeUnbox turns a null Integer into 0.
        if ((dirtyFlags & 0x2eL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapId)
                androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapId);
                // read androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapSelect)
                androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapSelect);
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // Records in bit 0x80 or 0x40 whether isSwitchOn is non-null, which decides below
            // whether the negated value is computed.
            if((dirtyFlags & 0x35L) != 0) {
                if(isSwitchOn != null) {
                    // read isSwitchOn != null ? 1 : 0
                    isSwitchOnCast = 1;
                }
                if((dirtyFlags & 0x35L) != 0) {
                    if(isSwitchOnCast != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

// read androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn)
        androidxDatabindingViewDataBindingSafeUnboxIsSwitchOn = androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);

        // Example: isSwitchOn TRUE gives agsMainIsSwitchOn false, and FALSE gives true.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn)
            agsMainIsSwitchOn = !androidxDatabindingViewDataBindingSafeUnboxIsSwitchOn;
        }
        boolean isSwitchOnCast_1 = false;
        // The off card's state is the inverse of isSwitchOn and is false when isSwitchOn is null,
        // so a null state gives the off card false while the on card receives null itself.
        if ((dirtyFlags & 0x35L) != 0) {
            // read isSwitchOn != null ? !safeUnbox(isSwitchOn) : false
            isSwitchOnCast_1 = (isSwitchOnCast != 0) ? (agsMainIsSwitchOn) : (false);
        }

        // Mask 0x24 is a subset of 0x35, so whenever this branch runs, isSwitchOnCast_1 has
        // already been computed above.
        if ((dirtyFlags & 0x24L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvOtaUpdateTurnOff, isSwitchOnCast_1);
            // The on card gets the raw Boolean, possibly null, while the off card gets the
            // inverted primitive.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvOtaUpdateTurnOn, isSwitchOn);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvOtaUpdateTurnOff, isSwitchOnCast_1
                , androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId, androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The on card's drawable uses the unboxed on ids and isSwitchOn itself; for example,
            // isSwitchOn TRUE gives this card true and the off card false.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvOtaUpdateTurnOn, isSwitchOn
                , androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId, androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect);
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
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): isSwitchOn == null
        flag 7 (0x80L): isSwitchOn != null
    flag mapping end*/
}
