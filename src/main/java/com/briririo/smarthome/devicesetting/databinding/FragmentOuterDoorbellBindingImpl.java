/*
 * Implements the doorbell binding's rebind cycle. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits, recomputes only what
 * those bits affect and pushes the results into the two cards through MyCardViewBindingAdapterKt.
 * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for resSwitchOffMipmapSelect, resSwitchOnMipmapId,
 * isSwitchOn, resSwitchOnMipmapSelect and resSwitchOffMipmapId, and 0x20 marks a full
 * invalidation. Bits 0x40 and 0x80 record only whether isSwitchOn was null. mDirtyFlags, shared by
 * the setters and the pass, is guarded by the instance lock.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt;

public class FragmentOuterDoorbellBindingImpl extends FragmentOuterDoorbellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title view is mapped by id. The two cards take slots 1 and 2 without an id
        // entry, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOuterDoorbellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: 0 for the root, 1 for the on card, 2 for the off card and 3 for the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOuterDoorbellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings read to locate the cards.
        this.mcvOuterDoorBellTurnOff.setTag(null);
        this.mcvOuterDoorBellTurnOn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone refreshes everything, because every mask tested in executeBindings
                // (0x35, 0x2e and 0x24) includes it.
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
        // Dispatches on the BR id. A value of the wrong type throws ClassCastException, and an id
        // not listed returns false.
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

    @Override
    public void setResSwitchOffMipmapSelect(@Nullable Integer ResSwitchOffMipmapSelect) {
        // Each setter stores the field before setting its bit, so a pass that sees the bit also
        // reads the new value. notifyPropertyChanged then informs listeners registered on the
        // binding.
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        // No equality check comes first, so setting the same value again still marks the bit and
        // requests a rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass
            // therefore sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local and used for every update in this pass.
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;

        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId = 0;
        boolean isSwitchOnAndroidxDatabindingViewDataBindingSafeUnboxIsSwitchOn = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSwitchOnIsSwitchOn = false;
        int androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect = 0;
        boolean isSwitchOnJavaLangObjectNull = false;

        // 0x35 covers the off card's inputs: resSwitchOffMipmapSelect, isSwitchOn,
        // resSwitchOffMipmapId and full invalidation. safeUnbox turns a null id into 0.
        if ((dirtyFlags & 0x35L) != 0) {
                    // read ResSwitchOffMipmapSelect
                    androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapSelect);
                    // read ResSwitchOffMipmapId
                    androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOffMipmapId);
        }
        // 0x2e covers the on card's inputs: resSwitchOnMipmapId, isSwitchOn,
        // resSwitchOnMipmapSelect and full invalidation.
        if ((dirtyFlags & 0x2eL) != 0) {
                    // read ResSwitchOnMipmapId
                    androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapId);
                    // read ResSwitchOnMipmapSelect
                    androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect = androidx.databinding.ViewDataBinding.safeUnbox(resSwitchOnMipmapSelect);
        }
        // Since 0x35 lies within 0x3f, only the 0x35 test decides here. A non-null isSwitchOn sets
        // 0x80 and a null one sets 0x40, in the local copy only and never in mDirtyFlags.
        if (((dirtyFlags & 0x3fL) != 0) && ((dirtyFlags & 0x35L) != 0)) {
                // read isSwitchOn != null
                isSwitchOnJavaLangObjectNull = isSwitchOn != null;
            if((dirtyFlags & 0x35L) != 0) {
                if(isSwitchOnJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Example: setIsSwitchOn(false) leaves flags 0x4. That passes 0x35, sets 0x80 above and
        // yields !false = true here, so the off card's flag is true.
        if ((dirtyFlags & 0x80L) != 0) {
                    // read !isSwitchOn
                    androidxDatabindingViewDataBindingSafeUnboxIsSwitchOnIsSwitchOn = !androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);
        }

        // the "off" card is selected only when the switch state is known and off
        if ((dirtyFlags & 0x35L) != 0) {
            // When isSwitchOn is null, 0x40 was set instead, this branch is skipped and the off
            // card gets false.
            if(isSwitchOnJavaLangObjectNull) {
                isSwitchOnAndroidxDatabindingViewDataBindingSafeUnboxIsSwitchOn = androidxDatabindingViewDataBindingSafeUnboxIsSwitchOnIsSwitchOn;
            }
            else {
                isSwitchOnAndroidxDatabindingViewDataBindingSafeUnboxIsSwitchOn = false;
            }
        }
        // 0x24 is isSwitchOn or full invalidation. The off card gets the derived flag boxed, while
        // the on card gets isSwitchOn unchanged, so a null state reaches that adapter call as
        // null.
        if ((dirtyFlags & 0x24L) != 0) {
            MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvOuterDoorBellTurnOff, Boolean.valueOf(isSwitchOnAndroidxDatabindingViewDataBindingSafeUnboxIsSwitchOn));
            MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvOuterDoorBellTurnOn, (isSwitchOn));
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Passes the derived off flag with the off card's two resource ids. For example, with
            // isSwitchOn true the flag is false, and ids never set arrive as 0.
            MyCardViewBindingAdapterKt.textDrawableTop(this.mcvOuterDoorBellTurnOff, (isSwitchOnAndroidxDatabindingViewDataBindingSafeUnboxIsSwitchOn), (androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapId), (androidxDatabindingViewDataBindingSafeUnboxResSwitchOffMipmapSelect));
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // The on card receives the unconverted isSwitchOn with its two unboxed ids, so this
            // adapter call sees the null, true or false value as set.
            MyCardViewBindingAdapterKt.textDrawableTop(this.mcvOuterDoorBellTurnOn, (isSwitchOn), (androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapId), (androidxDatabindingViewDataBindingSafeUnboxResSwitchOnMipmapSelect));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field whose change could need
        // handling.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
