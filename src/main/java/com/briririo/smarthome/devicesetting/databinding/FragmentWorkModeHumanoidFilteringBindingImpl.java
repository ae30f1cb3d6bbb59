package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the humanoid filtering layout. The turn-on card follows isSwitchOn, the turn-off card
 * follows its inverse, and each card picks a top drawable from its own id pair.
 */
public class FragmentWorkModeHumanoidFilteringBindingImpl extends FragmentWorkModeHumanoidFilteringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.verticalGuideline, 4);
        sViewsWithIds.put(R.id.btnHumanFilterNext, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWorkModeHumanoidFilteringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 must cover slot 5, the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWorkModeHumanoidFilteringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the turn-on card and slot 2 the turn-off card. Swapping them would invert
        // which card is shown as selected.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
                , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvFilterTurnOff.setTag(null);
        this.mcvFilterTurnOn.setTag(null);
        setRootTag(root);
        // Resets the all-ones starting value so that the first pass runs every binding exactly
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask in executeBindings, so it alone forces a full refresh.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.resSwitchOffMipmapSelect == variableId) {
            setResSwitchOffMipmapSelect((java.lang.Integer) variable);
        } else if (BR.resSwitchOnMipmapId == variableId) {
            setResSwitchOnMipmapId((java.lang.Integer) variable);
        } else if (BR.isSwitchOn == variableId) {
            setIsSwitchOn((java.lang.Boolean) variable);
        } else if (BR.resSwitchOnMipmapSelect == variableId) {
            setResSwitchOnMipmapSelect((java.lang.Integer) variable);
        } else if (BR.resSwitchOffMipmapId == variableId) {
            setResSwitchOffMipmapId((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResSwitchOffMipmapSelect(@Nullable java.lang.Integer ResSwitchOffMipmapSelect) {
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapId(@Nullable java.lang.Integer ResSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }

    @Override
    public void setIsSwitchOn(@Nullable java.lang.Boolean IsSwitchOn) {
        this.mIsSwitchOn = IsSwitchOn;
        synchronized (this) {
            // The switch bit 0x4 is in masks 0x35, 0x2e and 0x24, so it refreshes both cards
            // entirely.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapSelect(@Nullable java.lang.Integer ResSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOffMipmapId(@Nullable java.lang.Integer ResSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the bits under the lock. Changes made during the pass schedule a new one.
            mDirtyFlags = 0;
        }
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;

        int resSwitchOffMipmapIdSafeUnbox = 0;
        int resSwitchOnMipmapIdSafeUnbox = 0;
        int resSwitchOffMipmapSelectSafeUnbox = 0;
        int resSwitchOnMipmapSelectSafeUnbox = 0;
        // Stays false when the switch is null rather than inverting null.
        boolean mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean = false;
        boolean isSwitchOnOldIsUniontrueUnion = false;
        boolean isSwitchOnIsSwitchOnIsSwitchOnInverseBoolean = false;


        // 0x35 is the turn-off select id, the switch, the turn-off id and invalidate-all.
        if ((dirtyFlags & 0x35L) != 0) {
            if (resSwitchOffMipmapSelect != null) {
                // read resSwitchOffMipmapSelect
                resSwitchOffMipmapSelectSafeUnbox = resSwitchOffMipmapSelect;
            }
            if (resSwitchOffMipmapId != null) {
                // read resSwitchOffMipmapId
                resSwitchOffMipmapIdSafeUnbox = resSwitchOffMipmapId;
            }
        }
        // 0x2e is the turn-on id, the switch, the turn-on select id and invalidate-all.
        if ((dirtyFlags & 0x2eL) != 0) {
            if (resSwitchOnMipmapId != null) {
                // read resSwitchOnMipmapId
                resSwitchOnMipmapIdSafeUnbox = resSwitchOnMipmapId;
            }
            if (resSwitchOnMipmapSelect != null) {
                // read resSwitchOnMipmapSelect
                resSwitchOnMipmapSelectSafeUnbox = resSwitchOnMipmapSelect;
            }
        }
        // The null/non-null result is kept in local bits 0x40/0x80 for this pass only.
        if ((dirtyFlags & 0x3fL) != 0 && (dirtyFlags & 0x35L) != 0) {
            // read isSwitchOn != null
            isSwitchOnOldIsUniontrueUnion = isSwitchOn != null;
            if (isSwitchOnOldIsUniontrueUnion) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // read !isSwitchOn
            isSwitchOnIsSwitchOnIsSwitchOnInverseBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);
        }
        if ((dirtyFlags & 0x35L) != 0 && isSwitchOnOldIsUniontrueUnion) {
            mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean = isSwitchOnIsSwitchOnIsSwitchOnInverseBoolean;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvFilterTurnOff, mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean);
            // The raw Boolean is passed, so null reaches this adapter as it is.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvFilterTurnOn, isSwitchOn);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvFilterTurnOff, mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean, resSwitchOffMipmapIdSafeUnbox, resSwitchOffMipmapSelectSafeUnbox);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvFilterTurnOn, isSwitchOn, resSwitchOnMipmapIdSafeUnbox, resSwitchOnMipmapSelectSafeUnbox);
        }
    }
    // dirty flag
    // 0x1-0x10: the five variables, 0x20: invalidate all,
    // 0x40 / 0x80: isSwitchOn is null / non-null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
