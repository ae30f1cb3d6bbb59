/*
 * Keeps two MyCardView tiles of the auto-lock setting screen in step with five bindable values: a
 * nullable switch flag and four drawable resource ids. Each setter stores its value in the
 * superclass field, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and touches only the card properties whose inputs changed. The switch flag
 * picks which of two colour resources each card gets, and whether each card shows its "select" id
 * or its plain id as top drawable. mDirtyFlags is the only shared mutable state and is guarded by
 * the instance lock.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.compaegis.BR;
import com.briririo.smarthome.compaegis.R;

public class FragmentAegisAutoLockSettingBindingImpl extends FragmentAegisAutoLockSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private
    @Nullable
    static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that need a field but no binding expression are found by id. The number is their
        // slot in the bindings array, so slots 3 to 9 here must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.llIntervalOpenAndClose, 4);
        sViewsWithIds.put(R.id.tvTitleOpenAndClose, 5);
        sViewsWithIds.put(R.id.intervalSeekBarOpenAndClose, 6);
        sViewsWithIds.put(R.id.llInterval, 7);
        sViewsWithIds.put(R.id.tvTitle01, 8);
        sViewsWithIds.put(R.id.intervalSeekBar, 9);
    }

    /**
     * Root ScrollView, kept so its tag can be cleared after mapping.
     */
    private
    @NonNull
    final android.widget.ScrollView mboundView0;

    /**
     * Bits of pending work: 0x1 resSwitchOffMipmapSelect, 0x2 resSwitchOnMipmapId, 0x4 isSwitchOn,
     * 0x8 resSwitchOnMipmapSelect, 0x10 resSwitchOffMipmapId, 0x20 everything. It starts as -1,
     * but the constructor's invalidateAll replaces that with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentAegisAutoLockSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots. Slot 0 is the root and slots 1 and 2 are the two cards, none of which
        // are in sViewsWithIds; slots 3 to 9 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentAegisAutoLockSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SignSeekBar) bindings[9], (SignSeekBar) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[4], (MyCardView) bindings[2], (MyCardView) bindings[1], (TitleTextView) bindings[3], (TextView) bindings[8], (TextView) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tags on the root and both cards once they have been mapped.
        this.mboundView0.setTag(null);
        this.mcvAegisAutoLockTurnOff.setTag(null);
        this.mcvAegisAutoLockTurnOn.setTag(null);
        setRootTag(root);
        // Forces the first pass to compute every card property even though no variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask tested in executeBindings, so the pass that requestRebind
            // schedules recomputes all outputs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id. An unlisted id returns false, while a value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
        if (BR.resSwitchOffMipmapSelect == variableId) {
            setResSwitchOffMipmapSelect((Integer) variable);
        } else if (BR.resSwitchOnMipmapId == variableId) {
            setResSwitchOnMipmapId((Integer) variable);
        } else if (BR.isSwitchOn == variableId) {
            setIsSwitchOn((Boolean) variable);
        } else if (BR.resSwitchOnMipmapSelect == variableId) {
            setResSwitchOnMipmapSelect((Integer) variable);
        } else if (BR.resSwitchOffMipmapId == variableId) {
            setResSwitchOffMipmapId((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect) {
        // The field is written before its bit is set, so a pass that sees the bit reads this
        // value. Observers are notified before the rebind is queued.
        this.mResSwitchOffMipmapSelect = resSwitchOffMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = resSwitchOnMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }

    @Override
    public void setIsSwitchOn(@Nullable Boolean isSwitchOn) {
        this.mIsSwitchOn = isSwitchOn;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchOn);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = resSwitchOnMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }

    @Override
    public void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = resSwitchOffMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Boolean isSwitchOn = mIsSwitchOn;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;
        boolean isSwitchOnUnboxed = false;
        java.lang.Integer switchOnDrawable = null;
        java.lang.Integer switchOffDrawable = null;
        int nomalButtonColor = 0;
        int textFieldBackgroundColor = 0;
        int turnOffCardColor = 0;
        int turnOnCardColor = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // safeUnbox turns a null switch flag into false, so null behaves like the switch being
            // off.
            isSwitchOnUnboxed = ViewDataBinding.safeUnbox(isSwitchOn);
            if ((dirtyFlags & 0x2eL) != 0) {
                // Bits from 0x40 up exist only in this local copy. They record which branch each
                // output takes, so the colour ids below are read only when some branch needs them.
                dirtyFlags |= isSwitchOnUnboxed ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isSwitchOnUnboxed ? (0x200L | 0x800L) : (0x100L | 0x400L);
            }
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= isSwitchOnUnboxed ? 0x2000L : 0x1000L;
            }
        }
        // 0x900 joins 0x100 and 0x800, the two branches where a card gets the normal button
        // colour. Example: switch on with only 0x4 dirty adds 0x800, so this id is loaded for the
        // turn-on card.
        if ((dirtyFlags & 0x900L) != 0) {
            nomalButtonColor = R.color.image_nomal_button_color_nomal;
        }
        // 0x600 likewise joins 0x200 and 0x400, the branches that use the text field background
        // colour.
        if ((dirtyFlags & 0x600L) != 0) {
            textFieldBackgroundColor = R.color.textField_background_color;
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Reached only for 0x2, 0x4, 0x8 or 0x20, so a change to resSwitchOffMipmapId alone
            // (0x10) leaves the turn-on drawable untouched.
            switchOnDrawable = isSwitchOnUnboxed ? resSwitchOnMipmapSelect : resSwitchOnMipmapId;
        }
        // the switch state decides which card is highlighted
        if ((dirtyFlags & 0x24L) != 0) {
            // The values are R.color resource ids, passed on as they are. With the switch on, the
            // turn-off card gets the text field background and the turn-on card the normal button
            // colour; with it off, the two swap.
            turnOffCardColor = isSwitchOnUnboxed ? textFieldBackgroundColor : nomalButtonColor;
            turnOnCardColor = isSwitchOnUnboxed ? nomalButtonColor : textFieldBackgroundColor;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            switchOffDrawable = isSwitchOnUnboxed ? resSwitchOffMipmapId : resSwitchOffMipmapSelect;
        }

        // Only a change to the switch flag or a full invalidation recolours the cards; the four
        // drawable ids never affect colour.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mcvAegisAutoLockTurnOff.setCardBackgroundColor(turnOffCardColor);
            this.mcvAegisAutoLockTurnOn.setCardBackgroundColor(turnOnCardColor);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.mcvAegisAutoLockTurnOff.setTextDrawableTop(switchOffDrawable);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            this.mcvAegisAutoLockTurnOn.setTextDrawableTop(switchOnDrawable);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes a local field count of 0), so
        // there is never a field change to react to.
        return false;
    }
}
