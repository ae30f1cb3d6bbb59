/*
 * Keeps the siren screen's warning cards in step with its five bindable values, using a bit set of
 * dirty flags. A setter stores its value, sets its flag and asks for a rebind. executeBindings
 * later takes and clears the flags under the lock. It then calls the MyCardView binding adapters
 * only for the cards whose inputs changed. The two cards show opposite selection. The general card
 * takes isSelected as it is. The sound-light card is selected only for a non-null false value. The
 * bindings array index of each view must match between the static id table and the constructor's
 * casts.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentWorkModeSirenBindingImpl extends FragmentWorkModeSirenBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indices 0 to 2 are missing because
        // the root and the two cards are found by tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the private constructor. For example, index 3 is
        // cast to TitleTextView.
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.bottomBarrier, 4);
        sViewsWithIds.put(R.id.tvSetVolumeTips, 5);
        sViewsWithIds.put(R.id.flSirenVolume, 6);
        sViewsWithIds.put(R.id.sbSirenVolume, 7);
        sViewsWithIds.put(R.id.tvSetDurationTips, 8);
        sViewsWithIds.put(R.id.flSpotlightTime, 9);
        sViewsWithIds.put(R.id.sbSirenDuration, 10);
        sViewsWithIds.put(R.id.verticalGuideline, 11);
        sViewsWithIds.put(R.id.btnComplete, 12);
    }
    /**
     * The ScrollView that forms the root of the layout, at index 0 of the bindings array.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the view tree once and fills a 13-slot array, holding the root, two tagged
     * cards and ten id'd views.
     */
    public FragmentWorkModeSirenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWorkModeSirenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no observable objects are watched. onFieldChange therefore never
        // has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[10]
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[7]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the two cards, so the
        // views keep no binding metadata.
        this.mboundView0.setTag(null);
        this.mcvGeneralWarning.setTag(null);
        this.mcvSoundLightWarning.setTag(null);
        // Ties the root view to this binding so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Until this call, mDirtyFlags holds all ones. Here it becomes just the invalidate-all
        // bit, and the first binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough, because every mask tested in executeBindings (0x3f, 0x35, 0x2b,
     * 0x21) includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any remaining flag bit means a binding pass is still owed. No included bindings are checked,
     * since there are none.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id from BR to the matching typed setter. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (BR.resGeneralWarningSelectImgId == variableId) {
            setResGeneralWarningSelectImgId((Integer) variable);
        }
        else if (BR.resSoundLightWarningImgId == variableId) {
            setResSoundLightWarningImgId((Integer) variable);
        }
        else if (BR.resGeneralWarningImgId == variableId) {
            setResGeneralWarningImgId((Integer) variable);
        }
        else if (BR.resSoundLightWarningSelectImgId == variableId) {
            setResSoundLightWarningSelectImgId((Integer) variable);
        }
        else {
            // An unknown id leaves every field unchanged and reports false to the caller.
            variableSet = false;
        }
            // True means the id matched one of this layout's five variables.
            return variableSet;
    }

    /**
     * The field is written before the flag is set. A binding pass that sees the flag will
     * therefore read the new value.
     */
    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property-change listeners registered on this binding, apart from rebinding
        // the views.
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setResGeneralWarningSelectImgId(@Nullable Integer ResGeneralWarningSelectImgId) {
        this.mResGeneralWarningSelectImgId = ResGeneralWarningSelectImgId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resGeneralWarningSelectImgId);
        super.requestRebind();
    }
    @Override
    public void setResSoundLightWarningImgId(@Nullable Integer ResSoundLightWarningImgId) {
        this.mResSoundLightWarningImgId = ResSoundLightWarningImgId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resSoundLightWarningImgId);
        super.requestRebind();
    }
    @Override
    public void setResGeneralWarningImgId(@Nullable Integer ResGeneralWarningImgId) {
        this.mResGeneralWarningImgId = ResGeneralWarningImgId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resGeneralWarningImgId);
        super.requestRebind();
    }
    @Override
    public void setResSoundLightWarningSelectImgId(@Nullable Integer ResSoundLightWarningSelectImgId) {
        this.mResSoundLightWarningSelectImgId = ResSoundLightWarningSelectImgId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resSoundLightWarningSelectImgId);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change ever requires a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A setter that runs during this pass sets a fresh
     * bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every adapter call in this pass sees the same
        // values.
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Integer resGeneralWarningSelectImgId = mResGeneralWarningSelectImgId;
        java.lang.Integer resSoundLightWarningImgId = mResSoundLightWarningImgId;
        java.lang.Integer resGeneralWarningImgId = mResGeneralWarningImgId;
        java.lang.Integer resSoundLightWarningSelectImgId = mResSoundLightWarningSelectImgId;
        boolean androidUtilSafeUnboxIsSelected = false;
        boolean hasHolder0 = false;
        int androidUtilSafeUnboxResGeneralWarningSelectImgId = 0;
        int androidUtilSafeUnboxResGeneralWarningImgId = 0;
        int androidUtilSafeUnboxResSoundLightWarningImgId = 0;
        int androidUtilSafeUnboxResSoundLightWarningSelectImgId = 0;
        boolean hasHolder = false;

        // 0x3f covers flags 0 to 5, meaning any of the five variables or invalidate-all.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 is isSelected, both sound-light ids and invalidate-all, which are the inputs of
            // the sound-light card. The null test is stored as bit 0x80 or 0x40 in the local copy
            // only, not in mDirtyFlags.
            if ((dirtyFlags & 0x35L) != 0) {
                    hasHolder0 = isSelected != null;
                if((dirtyFlags & 0x35L) != 0) {
                    if(hasHolder0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // 0x2b is isSelected, both general-warning ids and invalidate-all. safeUnbox turns a null
        // id into 0.
        if ((dirtyFlags & 0x2bL) != 0) {

                // read safeUnbox(resGeneralWarningSelectImgId)
                androidUtilSafeUnboxResGeneralWarningSelectImgId = androidx.databinding.ViewDataBinding.safeUnbox(resGeneralWarningSelectImgId);
                // read safeUnbox(resGeneralWarningImgId)
                androidUtilSafeUnboxResGeneralWarningImgId = androidx.databinding.ViewDataBinding.safeUnbox(resGeneralWarningImgId);
        }
        // Unboxes the sound-light ids, with null becoming 0, when any sound-light input changed.
        if ((dirtyFlags & 0x35L) != 0) {

                // read safeUnbox(resSoundLightWarningImgId)
                androidUtilSafeUnboxResSoundLightWarningImgId = androidx.databinding.ViewDataBinding.safeUnbox(resSoundLightWarningImgId);
                // read safeUnbox(resSoundLightWarningSelectImgId)
                androidUtilSafeUnboxResSoundLightWarningSelectImgId = androidx.databinding.ViewDataBinding.safeUnbox(resSoundLightWarningSelectImgId);
        }

        // The 0x80 bit was set above only when isSelected is non-null, so the negation never reads
        // a null value.
        if ((dirtyFlags & 0x80L) != 0) {

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                    androidUtilSafeUnboxIsSelected = !androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        // the sound-light card is selected only when isSelected is set and false
        if ((dirtyFlags & 0x35L) != 0) {
                // For example, isSelected true gives false here, and false gives true. For null,
                // hasHolder0 is false, so hasHolder stays false.
                if(hasHolder0) {
                    hasHolder = androidUtilSafeUnboxIsSelected;
                }
                else {
                    hasHolder = hasHolder0;
                }
        }
        // 0x21 is isSelected or invalidate-all. The general card receives the raw Boolean, which
        // may be null. The sound-light card receives the derived hasHolder.
        if ((dirtyFlags & 0x21L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvGeneralWarning, isSelected);
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvSoundLightWarning, hasHolder);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Passes the general card its selection state together with its unselected and
            // selected drawable ids.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvGeneralWarning, isSelected, androidUtilSafeUnboxResGeneralWarningImgId, androidUtilSafeUnboxResGeneralWarningSelectImgId);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // With isSelected true, this card gets hasHolder false, so it shows the opposite state
            // to the general card.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.textDrawableTop(this.mcvSoundLightWarning, hasHolder, androidUtilSafeUnboxResSoundLightWarningImgId, androidUtilSafeUnboxResSoundLightWarningSelectImgId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): resGeneralWarningSelectImgId
        flag 2 (0x4L): resSoundLightWarningImgId
        flag 3 (0x8L): resGeneralWarningImgId
        flag 4 (0x10L): resSoundLightWarningSelectImgId
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isSelected == null
        flag 7 (0x80L): isSelected != null
    flag mapping end*/
}
