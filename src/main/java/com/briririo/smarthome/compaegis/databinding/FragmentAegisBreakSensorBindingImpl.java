/*
 * Drives the two MyCardView tiles of the break sensor screen from an AI sensitivity flag and four
 * drawable resource ids. Each setter stores its value, raises one bit in mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings then swaps the flags for zero and updates
 * only the card colours and top drawables whose inputs changed. With the flag on, the on card
 * takes the normal button colour and its select drawable, and the off card takes the text field
 * background and its plain drawable; with it off, the roles swap.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class FragmentAegisBreakSensorBindingImpl extends FragmentAegisBreakSensorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private
    @Nullable
    static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These fill slots 3 to 8 of the bindings array, and their order must match the casts
        // passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.llAutoTrackingSwitch, 4);
        sViewsWithIds.put(R.id.tvSensitivityDesc, 5);
        sViewsWithIds.put(R.id.flSensitivityLayout, 6);
        sViewsWithIds.put(R.id.sbAegisBreakSensitivity, 7);
        sViewsWithIds.put(R.id.btnAegisDefault, 8);
    }

    private
    @NonNull
    final android.widget.ScrollView mboundView0;
    /**
     * Bits: 0x1 isAiSensitivityOn, 0x2 resSwitchOffMipmapSelect, 0x4 resSwitchOnMipmapId, 0x8
     * resSwitchOnMipmapSelect, 0x10 resSwitchOffMipmapId, 0x20 full refresh. This order differs
     * from the auto-lock binding, so masks cannot be copied between the two.
     */
    private long mDirtyFlags = -1L;

    public FragmentAegisBreakSensorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ScrollView, 1 the on card and 2 the off card; the rest come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAegisBreakSensorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[8], (FrameLayout) bindings[6], (LinearLayout) bindings[4], (MyCardView) bindings[2], (MyCardView) bindings[1], (SignSeekBar) bindings[7], (TitleTextView) bindings[3], (TextView) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Tags on the root and both cards are cleared once their views are mapped.
        this.mboundView0.setTag(null);
        this.mcvAegisSensitivityOff.setTag(null);
        this.mcvAegisSensitivityOn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside 0x3f, 0x2d, 0x21 and 0x33, so the pass it schedules rewrites every
            // card property.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.isAiSensitivityOn == variableId) {
            setIsAiSensitivityOn((Boolean) variable);
        } else if (BR.resSwitchOffMipmapSelect == variableId) {
            setResSwitchOffMipmapSelect((Integer) variable);
        } else if (BR.resSwitchOnMipmapId == variableId) {
            setResSwitchOnMipmapId((Integer) variable);
        } else if (BR.resSwitchOnMipmapSelect == variableId) {
            setResSwitchOnMipmapSelect((Integer) variable);
        } else if (BR.resSwitchOffMipmapId == variableId) {
            setResSwitchOffMipmapId((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsAiSensitivityOn(@Nullable Boolean isAiSensitivityOn) {
        // The value is stored first, then flagged under the lock, then observers are notified and
        // the rebind queued. A pass reads the fields only after taking the flags, so it sees this
        // value.
        this.mIsAiSensitivityOn = isAiSensitivityOn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAiSensitivityOn);
        super.requestRebind();
    }

    public void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect) {
        this.mResSwitchOffMipmapSelect = resSwitchOffMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }

    public void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = resSwitchOnMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }

    public void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = resSwitchOnMipmapSelect;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }

    public void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = resSwitchOffMipmapId;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never has anything
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together, so a setter running mid-pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAiSensitivityOn = mIsAiSensitivityOn;
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;
        boolean isAiSensitivityOnUnboxed = false;
        java.lang.Integer sensitivityOnDrawable = null;
        java.lang.Integer sensitivityOffDrawable = null;
        int nomalButtonColor = 0;
        int textFieldBackgroundColor = 0;
        int sensitivityOffCardColor = 0;
        int sensitivityOnCardColor = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // A null flag unboxes to false and is treated as sensitivity off.
            isAiSensitivityOnUnboxed = ViewDataBinding.safeUnbox(isAiSensitivityOn);
            if ((dirtyFlags & 0x2dL) != 0) {
                // Bits from 0x40 up exist only in this local copy. They record which branch each
                // output takes, so the two colour ids below are read only if some branch uses
                // them.
                dirtyFlags |= isAiSensitivityOnUnboxed ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= isAiSensitivityOnUnboxed ? (0x200L | 0x2000L) : (0x100L | 0x1000L);
            }
            if ((dirtyFlags & 0x33L) != 0) {
                dirtyFlags |= isAiSensitivityOnUnboxed ? 0x800L : 0x400L;
            }
        }
        // 0x2100 joins 0x100 (off card, flag false) and 0x2000 (on card, flag true), the cases
        // that use the normal button colour. Example: flag true with only 0x1 dirty adds 0x200 and
        // 0x2000, so both colour ids get loaded.
        if ((dirtyFlags & 0x2100L) != 0) {
            nomalButtonColor = R.color.image_nomal_button_color_nomal;
        }
        // 0x1200 joins 0x1000 (on card, flag false) and 0x200 (off card, flag true), the cases
        // that use the text field background.
        if ((dirtyFlags & 0x1200L) != 0) {
            textFieldBackgroundColor = R.color.textField_background_color;
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Reached for 0x1, 0x4, 0x8 or 0x20, so a change to only an off drawable id (0x2 or
            // 0x10) leaves this card's drawable untouched.
            sensitivityOnDrawable = isAiSensitivityOnUnboxed ? resSwitchOnMipmapSelect : resSwitchOnMipmapId;
        }
        // the sensitivity state decides which card is highlighted
        if ((dirtyFlags & 0x21L) != 0) {
            sensitivityOffCardColor = isAiSensitivityOnUnboxed ? textFieldBackgroundColor : nomalButtonColor;
            sensitivityOnCardColor = isAiSensitivityOnUnboxed ? nomalButtonColor : textFieldBackgroundColor;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            sensitivityOffDrawable = isAiSensitivityOnUnboxed ? resSwitchOffMipmapId : resSwitchOffMipmapSelect;
        }

        // Card colours depend only on the flag, so drawable id changes alone never recolour the
        // cards.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mcvAegisSensitivityOff.setCardBackgroundColor(sensitivityOffCardColor);
            this.mcvAegisSensitivityOn.setCardBackgroundColor(sensitivityOnCardColor);
        }
        // The off card's drawable is reset when the flag, either off id or a full refresh is
        // dirty.
        if ((dirtyFlags & 0x33L) != 0) {
            this.mcvAegisSensitivityOff.setTextDrawableTop(sensitivityOffDrawable);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            this.mcvAegisSensitivityOn.setTextDrawableTop(sensitivityOnDrawable);
        }
    }
}
