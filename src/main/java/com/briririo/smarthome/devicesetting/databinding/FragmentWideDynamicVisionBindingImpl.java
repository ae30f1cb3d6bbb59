/*
 * Pushes five bindable values into two cards through binding-adapter functions. Each setter stores
 * its value, sets its own dirty bit from 0x1 to 0x10 and requests a rebind, while invalidateAll
 * uses bit 0x20 for a full refresh. executeBindings takes and clears the flags and, if any of the
 * six bits was set, recomputes the off state and applies the background and top drawable to both
 * cards. setVariable routes BR ids to the same setters.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

/**
 * The on card shows isSwitchOn, the off card its negation (false while isSwitchOn is null).
 */
public class FragmentWideDynamicVisionBindingImpl extends FragmentWideDynamicVisionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title is listed, yet the cards occupy slots 1 and 2 because they carry binding
    // expressions. The constructor casts slot 2 to the off card and slot 1 to the on card, and the
    // 4 given to mapBindings counts the root as well.
    sViewsWithIds.put(R.id.titleTextView, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentWideDynamicVisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentWideDynamicVisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The cards were found by their binding tags, which are cleared once the views are held.
    // setRootTag then records this binding on the root.
    this.mcvWDPSwitchOff.setTag(null);
    this.mcvWDPSwitchOn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 sits above the five variable bits, and the 0x3f mask in executeBindings covers
        // all six. A full invalidate therefore repaints the cards even if no setter was ever
        // called.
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
    // Each BR id goes to its typed setter, and an unknown id returns false with nothing changed. A
    // value of the wrong type makes the cast throw ClassCastException.
    if (BR.isSwitchOn == variableId) {
        setIsSwitchOn((java.lang.Boolean) variable);
    }
    else if (BR.resSwitchOffMipmapId == variableId) {
        setResSwitchOffMipmapId((java.lang.Integer) variable);
    }
    else if (BR.resSwitchOffMipmapSelect == variableId) {
        setResSwitchOffMipmapSelect((java.lang.Integer) variable);
    }
    else if (BR.resSwitchOnMipmapId == variableId) {
        setResSwitchOnMipmapId((java.lang.Integer) variable);
    }
    else if (BR.resSwitchOnMipmapSelect == variableId) {
        setResSwitchOnMipmapSelect((java.lang.Integer) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setIsSwitchOn(@Nullable java.lang.Boolean IsSwitchOn) {
    this.mIsSwitchOn = IsSwitchOn;
    synchronized(this) {
        // OR-ing keeps other pending bits. The lock matches the one executeBindings uses to take
        // the flags, so the change is handled either in the current pass or the next.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSwitchOn);
    super.requestRebind();
  }

  public void setResSwitchOnMipmapId(@Nullable java.lang.Integer ResSwitchOnMipmapId) {
    this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
    synchronized(this) {
        // Bit 0x2 belongs to the on card's plain id, and the bits that follow are 0x4, 0x8 and
        // 0x10 for the other three ids.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.resSwitchOnMipmapId);
    super.requestRebind();
  }

  public void setResSwitchOnMipmapSelect(@Nullable java.lang.Integer ResSwitchOnMipmapSelect) {
    this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
    super.requestRebind();
  }

  public void setResSwitchOffMipmapId(@Nullable java.lang.Integer ResSwitchOffMipmapId) {
    this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.resSwitchOffMipmapId);
    super.requestRebind();
  }

  public void setResSwitchOffMipmapSelect(@Nullable java.lang.Integer ResSwitchOffMipmapSelect) {
    this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The Boolean is read after the flags are taken, so a setter that runs between the two steps
    // is seen now and again on its own rebind.
    java.lang.Boolean isSwitchOn = mIsSwitchOn;
    // For example, true gives false for the off card, false gives true, and null gives false for
    // the off card while the on card is handed null.
    boolean isSwitchOff = isSwitchOn != null ? !isSwitchOn : false;
    // Any pending bit triggers all four adapter calls, so both cards are repainted from the
    // current values, whichever value changed.
    if ((dirtyFlags & 0x3fL) != 0) {
        com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvWDPSwitchOn, isSwitchOn);
        com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvWDPSwitchOff, isSwitchOff);
        // Each card gets its own selected state plus its plain and selected drawable ids.
        // safeUnbox turns a null id into 0.
        com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvWDPSwitchOn, isSwitchOn
            , androidx.databinding.ViewDataBinding.safeUnbox(mResSwitchOnMipmapId), androidx.databinding.ViewDataBinding.safeUnbox(mResSwitchOnMipmapSelect));
        com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvWDPSwitchOff, isSwitchOff
            , androidx.databinding.ViewDataBinding.safeUnbox(mResSwitchOffMipmapId), androidx.databinding.ViewDataBinding.safeUnbox(mResSwitchOffMipmapSelect));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
