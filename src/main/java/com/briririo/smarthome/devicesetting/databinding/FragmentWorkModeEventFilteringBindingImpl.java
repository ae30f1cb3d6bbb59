/*
 * Drives the two toggle cards of the filtering screen from five nullable variables: a switch
 * state, and an idle and a selected image resource for each card. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings then swaps the flags to
 * zero under the lock and pushes only the affected values through the MyCardView binding adapters.
 * The on card gets isSwitchOn as it is, and the off card gets its negation when it is non-null.
 * Bit 0x20, which invalidateAll sets from the constructor, forces every branch on the first pass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentWorkModeEventFilteringBindingImpl extends FragmentWorkModeEventFilteringBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 have no entry here, so
        // mapBindings finds them from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.verticalGuideline, 4);
        sViewsWithIds.put(R.id.btnHumanFilterNext, 5);
    }

    /**
     * The root ConstraintLayout from slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWorkModeEventFilteringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two cards and the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWorkModeEventFilteringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
                , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
                , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapping is done; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.mcvFilterTurnOff.setTag(null);
        this.mcvFilterTurnOn.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills both cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x20 alone is part of every mask tested in
            // executeBindings, so any other pending bits add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set means a rebind is pending, including the initial all-ones value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id that is not one of the five variables. A value of the wrong type
        // fails at the cast with ClassCastException.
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
        // Every setter follows the same order: store the field, set its bit under the lock so
        // executeBindings sees it, notify property observers, then schedule a rebind. Bit 0x1
        // falls only in the off-card mask 0x35.
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapId(@Nullable java.lang.Integer ResSwitchOnMipmapId) {
        // Bit 0x2 falls only in the on-card mask 0x2e.
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }

    @Override
    public void setIsSwitchOn(@Nullable java.lang.Boolean IsSwitchOn) {
        // Bit 0x4 is in both card masks and in 0x24, so a switch change refreshes the background
        // and icon of both cards.
        this.mIsSwitchOn = IsSwitchOn;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapSelect(@Nullable java.lang.Integer ResSwitchOnMipmapSelect) {
        // Bit 0x8 falls only in the on-card mask 0x2e.
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOffMipmapId(@Nullable java.lang.Integer ResSwitchOffMipmapId) {
        // Bit 0x10 falls only in the off-card mask 0x35.
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting the flags in one locked step means a setter called during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;

        // A null resource id stays at 0 instead of throwing on unboxing.
        int resSwitchOffMipmapIdSafeUnbox = 0;
        int resSwitchOnMipmapIdSafeUnbox = 0;
        int resSwitchOffMipmapSelectSafeUnbox = 0;
        int resSwitchOnMipmapSelectSafeUnbox = 0;
        boolean mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean = false;
        boolean isSwitchOnOldIsUniontrueUnion = false;
        boolean isSwitchOnIsSwitchOnIsSwitchOnInverseBoolean = false;


        // 0x35 = 0x1 | 0x4 | 0x10 | 0x20, which is everything that affects the off card.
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
        // 0x2e = 0x2 | 0x4 | 0x8 | 0x20, which is everything that affects the on card.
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
        // 0x3f covers all six bits, so this test is the same as the 0x35 test alone. The null
        // check is recorded as 0x80 (non-null) or 0x40 (null) in the local flags only.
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

        // Example: after setIsSwitchOn(TRUE), the flags are 0x4. That sets 0x80, the negation is
        // false, the off card gets false and the on card gets TRUE.
        if ((dirtyFlags & 0x80L) != 0) {
            // read !isSwitchOn
            isSwitchOnIsSwitchOnIsSwitchOnInverseBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);
        }
        // When isSwitchOn is null, the off-card value keeps its default of false.
        if ((dirtyFlags & 0x35L) != 0 && isSwitchOnOldIsUniontrueUnion) {
            mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean = isSwitchOnIsSwitchOnIsSwitchOnInverseBoolean;
        }

        // 0x24 = 0x4 | 0x20. Backgrounds depend only on the switch state, so changes to image ids
        // skip this step.
        if ((dirtyFlags & 0x24L) != 0) {
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvFilterTurnOff, mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean);
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvFilterTurnOn, isSwitchOn);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // The off card gets its derived boolean plus its idle and selected ids, each 0 when
            // null.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvFilterTurnOff, mcvFilterTurnOffIsSwitchOnIsSwitchOnBoolean, resSwitchOffMipmapIdSafeUnbox, resSwitchOffMipmapSelectSafeUnbox);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // The on card is passed the boxed Boolean, which may be null.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvFilterTurnOn, isSwitchOn, resSwitchOnMipmapIdSafeUnbox, resSwitchOnMipmapSelectSafeUnbox);
        }
    }
    // dirty flag
    // 0x1-0x10: the five variables, 0x20: invalidate all,
    // 0x40 / 0x80: isSwitchOn is null / non-null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
