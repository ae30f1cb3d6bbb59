/*
 * Pushes the five lens switch values into the two cards. The on card follows isSwitchOn directly
 * and the off card gets its inverse, and each card's top drawable comes from its own Id and Select
 * pair. Every setter records a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and runs only the adapter calls whose inputs changed.
 * invalidateAll sets a separate bit that every mask includes, so the first pass updates both cards
 * completely.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt;

public class FragmentLensSwitchBindingImpl extends FragmentLensSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id. The two cards reach slots 1 and 2 without an entry here,
        // and like the root in slot 0 they have their tags cleared once mapped.
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLensSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLensSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvLensSwitchOff.setTag(null);
        this.mcvLensSwitchOn.setTag(null);
        setRootTag(root);
        // Scheduling a full bind here sets up the cards even if no variable is ever given, with
        // unset values arriving as null or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and sits outside the five per-variable bits 0x1
                // through 0x10.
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
        boolean variableSet = true;
        // Ids not listed return false. A value of the wrong type for a listed id fails its cast
        // with ClassCastException.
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

    public void setResSwitchOffMipmapSelect(@Nullable Integer ResSwitchOffMipmapSelect) {
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized(this) {
            // The bits are 0x1 off Select, 0x2 on Id, 0x4 isSwitchOn, 0x8 on Select and 0x10 off
            // Id, and the masks in executeBindings depend on these exact numbers.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first. The rebind is only scheduled, so the views
        // change on the next executeBindings rather than immediately.
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }
    public void setResSwitchOnMipmapId(@Nullable Integer ResSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }
    public void setIsSwitchOn(@Nullable Boolean IsSwitchOn) {
        this.mIsSwitchOn = IsSwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }
    public void setResSwitchOnMipmapSelect(@Nullable Integer ResSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are cleared inside the lock, a setter running during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;
        // safeUnbox turns a null Integer into 0, so an unset image resource reaches the adapter as
        // 0.
        int safeUnboxResSwitchOffMipmapSelect = 0;
        int safeUnboxResSwitchOffMipmapId = 0;
        int safeUnboxResSwitchOnMipmapId = 0;
        int safeUnboxResSwitchOnMipmapSelect = 0;
        boolean isSwitchOff = false;

        // 0x35 combines 0x20, 0x10, 0x4 and 0x1, which are all the off card's inputs. For example,
        // setIsSwitchOn(false) sets 0x4, so isSwitchOff becomes true here.
        if ((dirtyFlags & 0x35L) != 0) {
            safeUnboxResSwitchOffMipmapSelect = ViewDataBinding.safeUnbox(resSwitchOffMipmapSelect);
            safeUnboxResSwitchOffMipmapId = ViewDataBinding.safeUnbox(resSwitchOffMipmapId);
            // the off card counts as selected only when the switch state is known and off
            if (isSwitchOn != null) {
                isSwitchOff = !ViewDataBinding.safeUnbox(isSwitchOn);
            }
        }
        // 0x2e combines 0x20, 0x8, 0x4 and 0x2, which are all the on card's inputs. A lone
        // setResSwitchOnMipmapId sets only 0x2, so it reaches this block and the last one and
        // leaves the off card untouched.
        if ((dirtyFlags & 0x2eL) != 0) {
            safeUnboxResSwitchOnMipmapId = ViewDataBinding.safeUnbox(resSwitchOnMipmapId);
            safeUnboxResSwitchOnMipmapSelect = ViewDataBinding.safeUnbox(resSwitchOnMipmapSelect);
        }
        // 0x24 is 0x20 plus 0x4, so background colors change only with the switch state or a full
        // refresh. isSwitchOff is already computed here because both of those bits lie inside
        // 0x35.
        if ((dirtyFlags & 0x24L) != 0) {
            MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvLensSwitchOff, Boolean.valueOf(isSwitchOff));
            // The on card gets the raw Boolean, which may be null, while the off card always gets
            // a non-null value.
            MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvLensSwitchOn, isSwitchOn);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            MyCardViewBindingAdapterKt.textDrawableTop(this.mcvLensSwitchOff, isSwitchOff, safeUnboxResSwitchOffMipmapId, safeUnboxResSwitchOffMipmapSelect);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            MyCardViewBindingAdapterKt.textDrawableTop(this.mcvLensSwitchOn, isSwitchOn, safeUnboxResSwitchOnMipmapId, safeUnboxResSwitchOnMipmapSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
