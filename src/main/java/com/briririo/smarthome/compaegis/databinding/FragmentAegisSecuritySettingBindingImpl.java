/*
 * Drives a pair of auto-lock on/off card views from five bound values: one on/off switch and four
 * drawable ids. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * card properties whose inputs changed. The switch decides which of two colors each card gets and
 * which drawable each card shows on top. The title view is held only as a reference and is never
 * bound.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compaegis.BR;
import com.briririo.smarthome.compaegis.R;

public class FragmentAegisSecuritySettingBindingImpl extends FragmentAegisSecuritySettingBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title is looked up by id, into slot 3; the constructor's casts show the root in
        // slot 0 and the two cards in slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAegisSecuritySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into a four-slot array (root, two cards, title) and hands it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAegisSecuritySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and both cards are cleared once the views have been mapped, so none
        // of them keeps one.
        this.mboundView0.setTag(null);
        this.mcvAegisAutoLockTurnOff.setTag(null);
        this.mcvAegisAutoLockTurnOn.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every card property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate bit and is part of every mask tested in executeBindings
                // (0x3f, 0x2e, 0x24, 0x35), so it forces each card property to be recomputed;
                // assigning instead of OR-ing drops earlier bits it already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Bit 0x1, which feeds only the turn-off card's drawable, used while the switch is off.
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled; the views themselves change only
        // later, in executeBindings.
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapId(@Nullable java.lang.Integer ResSwitchOnMipmapId) {
        // Bit 0x2, which feeds only the turn-on card's drawable, used while the switch is off.
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }
    @Override
    public void setIsSwitchOn(@Nullable java.lang.Boolean IsSwitchOn) {
        // Bit 0x4 is in all three output masks, so a switch change recomputes both colors and both
        // drawables.
        this.mIsSwitchOn = IsSwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOnMipmapSelect(@Nullable java.lang.Integer ResSwitchOnMipmapSelect) {
        // Bit 0x8, which feeds only the turn-on card's drawable, used while the switch is on.
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }
    @Override
    public void setResSwitchOffMipmapId(@Nullable java.lang.Integer ResSwitchOffMipmapId) {
        // Bit 0x10, which feeds only the turn-off card's drawable, used while the switch is on.
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can trigger a rebind, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;
        boolean isSwitchOnUnbox = false;

        // 0x3f is all five variable bits plus the invalidate bit, so the switch is unboxed
        // whenever any output may change.
        if ((dirtyFlags & 0x3fL) != 0) {

                // safeUnbox turns a null switch into false, so the off branch applies until a
                // value is set.
                isSwitchOnUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);

            // 0x2e is invalidate + switch + both turn-on drawable ids (0x20|0x8|0x4|0x2).
            if ((dirtyFlags & 0x2eL) != 0) {
                if (isSwitchOnUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x24 is invalidate + switch only, because the card colors depend on nothing else;
            // the on branch sets 0x200 and 0x800, the off branch 0x100 and 0x400.
            if ((dirtyFlags & 0x24L) != 0) {
                if(isSwitchOnUnbox) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                }
                else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                }
            }
            // 0x35 is invalidate + switch + both turn-off drawable ids (0x20|0x10|0x4|0x1).
            if ((dirtyFlags & 0x35L) != 0) {
                if(isSwitchOnUnbox) {
                            dirtyFlags |= 0x2000L;
                }
                else {
                            dirtyFlags |= 0x1000L;
                }
            }
        }

        // color resource ids, passed to the card views as they are
        int imageNomalButtonColorNomal = 0;
        int textFieldBackgroundColor = 0;
        // 0x900 is 0x100|0x800, so this color is loaded in both switch states because one of the
        // two cards always takes it; likewise 0x600 is 0x200|0x400 below.
        if ((dirtyFlags & 0x900L) != 0) {
            imageNomalButtonColorNomal = R.color.image_nomal_button_color_nomal;
        }
        if ((dirtyFlags & 0x600L) != 0) {
            textFieldBackgroundColor = R.color.textField_background_color;
        }
        // isSwitchOn ? resSwitchOnMipmapSelect : resSwitchOnMipmapId
        java.lang.Integer turnOnDrawableTop = null;
        // isSwitchOn ? resSwitchOffMipmapId : resSwitchOffMipmapSelect
        java.lang.Integer turnOffDrawableTop = null;
        int turnOffCardColor = 0;
        int turnOnCardColor = 0;

        // Example: after setResSwitchOnMipmapId alone, dirtyFlags is 0x2, which matches 0x2e but
        // neither 0x24 nor 0x35, so only the turn-on card's drawable is recomputed and set.
        if ((dirtyFlags & 0x2eL) != 0) {
                if (isSwitchOnUnbox) {
                    turnOnDrawableTop = resSwitchOnMipmapSelect;
                }
                else {
                    turnOnDrawableTop = resSwitchOnMipmapId;
                }
        }
        // Example: setIsSwitchOn(true) sets 0x4, the on branch added 0x200 and 0x800, so both
        // colors are loaded and the turn-off card takes textField_background_color while the
        // turn-on card takes image_nomal_button_color_nomal; with false the two swap.
        if ((dirtyFlags & 0x24L) != 0) {
                if (isSwitchOnUnbox) {
                    turnOffCardColor = textFieldBackgroundColor;
                    turnOnCardColor = imageNomalButtonColorNomal;
                }
                else {
                    turnOffCardColor = imageNomalButtonColorNomal;
                    turnOnCardColor = textFieldBackgroundColor;
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {
                if (isSwitchOnUnbox) {
                    turnOffDrawableTop = resSwitchOffMipmapId;
                }
                else {
                    turnOffDrawableTop = resSwitchOffMipmapSelect;
                }
        }

        // Each view update is guarded by the same mask as the value it uses, so a card is touched
        // only when one of that value's inputs changed.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mcvAegisAutoLockTurnOff.setCardBackgroundColor(turnOffCardColor);
            this.mcvAegisAutoLockTurnOn.setCardBackgroundColor(turnOnCardColor);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.mcvAegisAutoLockTurnOff.setTextDrawableTop(turnOffDrawableTop);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            this.mcvAegisAutoLockTurnOn.setTextDrawableTop(turnOnDrawableTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
