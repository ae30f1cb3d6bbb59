/*
 * Implements the update-setting binding: it finds the views, stores the five variables and, in
 * executeBindings, turns them into card background colours and top drawables for the turn-on and
 * turn-off cards. Each setter stores its value, sets its own dirty bit under the lock, notifies
 * observers and requests a rebind. executeBindings snapshots and clears the bits, derives extra
 * bits from the switch state and updates only the views whose inputs changed. setVariable routes
 * writes by BR id to these setters. The included toolbar binding is invalidated, checked, given
 * the lifecycle owner and executed together with this one.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briririo.smarthome.compaegis.BR;
import com.briririo.smarthome.compaegis.R;

public class FragmentAegisUpdateSettingBindingImpl extends FragmentAegisUpdateSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 is the root layout, 1 the turn-on card, 2 the turn-off card, 3 the toolbar include
    // and 4 the title. The cards have no entry in the id table, yet they still reach slots 1 and 2
    // through mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {3},
        new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 4);
  }
  // views
  @NonNull
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public FragmentAegisUpdateSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAegisUpdateSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[4]
      );
    this.mboundView0 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[3];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    // Clears the tags that mapBindings read to place the cards in their slots.
    this.mcvAegisOtaUpdateTurnOff.setTag(null);
    this.mcvAegisOtaUpdateTurnOn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20L is the flag with no variable behind it. It passes every later mask (0x3f, 0x2e,
        // 0x24, 0x35), so invalidateAll rebinds both cards' drawables and colours.
        mDirtyFlags = 0x20L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id leaves variableSet false, so the caller learns that the variable does not
    // belong to this layout. A value of the wrong type throws ClassCastException at the cast.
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
    this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
    synchronized(this) {
        // Each setter owns one bit, from 0x1 to 0x10, matching the flag mapping at the end of the
        // class.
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step, so this pass works on a fixed snapshot
    // while new writes start a fresh set.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
    java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
    java.lang.Boolean isSwitchOn = mIsSwitchOn;
    java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
    java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;

    boolean isSwitchOnValue = false;
    int colorImageNomalButtonColorNomal = 0;
    int textFieldBackgroundColor = 0;
    int turnOffCardBackgroundColor = 0;
    int turnOnCardBackgroundColor = 0;
    java.lang.Integer turnOnDrawableTop = null;
    java.lang.Integer turnOffDrawableTop = null;

    // 0x3fL covers all six input bits, so isSwitchOn is read whenever anything has changed.
    if ((dirtyFlags & 0x3fL) != 0) {
        // read isSwitchOn
        isSwitchOnValue = androidx.databinding.ViewDataBinding.safeUnbox(isSwitchOn);
        // 0x2eL holds the turn-on card's drawable inputs: 0x2 and 0x8 for its two ids, 0x4 for the
        // switch and 0x20 for a full invalidate. Bit 0x80 or 0x40 records which branch is taken.
        if ((dirtyFlags & 0x2eL) != 0) {
            if (isSwitchOnValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Only the switch (0x4) or a full invalidate (0x20) changes the background colours. Bits
        // 0x100 to 0x800 mark which colour ids the chosen branch needs.
        if ((dirtyFlags & 0x24L) != 0) {
            if (isSwitchOnValue) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }
        // 0x35L holds the turn-off card's inputs: 0x1, 0x4, 0x10 and 0x20.
        if ((dirtyFlags & 0x35L) != 0) {
            if (isSwitchOnValue) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
    }
    // Either switch state sets one bit from 0x900 and one from 0x600 (on sets 0x800 and 0x200, off
    // sets 0x100 and 0x400), so both colour ids are loaded whenever the backgrounds are rebound.
    if ((dirtyFlags & 0x900L) != 0) {
        colorImageNomalButtonColorNomal = com.briririo.smarthome.compaegis.R.color.image_nomal_button_color_nomal;
    }
    if ((dirtyFlags & 0x600L) != 0) {
        textFieldBackgroundColor = com.briririo.smarthome.compaegis.R.color.textField_background_color;
    }
    // the switch state picks which card shows the "selected" drawable and colour
    if ((dirtyFlags & 0x2eL) != 0) {
        // When the switch is on, the turn-on card shows resSwitchOnMipmapSelect; when it is off,
        // it shows resSwitchOnMipmapId.
        turnOnDrawableTop = isSwitchOnValue ? resSwitchOnMipmapSelect : resSwitchOnMipmapId;
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // The two cards swap colours. When on, the turn-off card gets textField_background_color
        // and the turn-on card gets image_nomal_button_color_nomal; when off, the colours are
        // reversed.
        turnOffCardBackgroundColor = isSwitchOnValue ? textFieldBackgroundColor : colorImageNomalButtonColorNomal;
        turnOnCardBackgroundColor = isSwitchOnValue ? colorImageNomalButtonColorNomal : textFieldBackgroundColor;
    }
    if ((dirtyFlags & 0x35L) != 0) {
        // The turn-off card shows its Select id only when the switch is off, the mirror of the
        // turn-on card, so at most one card shows its selected drawable.
        turnOffDrawableTop = isSwitchOnValue ? resSwitchOffMipmapId : resSwitchOffMipmapSelect;
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // Example: calling only setResSwitchOnMipmapId sets 0x2, which passes 0x2e alone, so only
        // the turn-on card's drawable is rewritten and both colours stay untouched.
        this.mcvAegisOtaUpdateTurnOff.setCardBackgroundColor(turnOffCardBackgroundColor);
        this.mcvAegisOtaUpdateTurnOn.setCardBackgroundColor(turnOnCardBackgroundColor);
    }
    if ((dirtyFlags & 0x35L) != 0) {
        this.mcvAegisOtaUpdateTurnOff.setTextDrawableTop(turnOffDrawableTop);
    }
    if ((dirtyFlags & 0x2eL) != 0) {
        this.mcvAegisOtaUpdateTurnOn.setTextDrawableTop(turnOnDrawableTop);
    }
    // The toolbar's bindings run after this layout's own bindings, in the same pass.
    executeBindingsOn(mboundView0);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so there is never a change to
    // report.
    return false;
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
    flag mapping end*/
}
