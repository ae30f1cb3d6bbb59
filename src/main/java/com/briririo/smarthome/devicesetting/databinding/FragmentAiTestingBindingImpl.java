/*
 * Implements the AI testing binding with a single input, the APP_AI_ABILITY value, which sets a
 * bar container's visibility and the slider's range. setAiAbility stores the value, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes both bits under a
 * lock, reads valueMax, valueMin and duration, and writes the container and the slider together.
 * The view fields come from the bindings array that mapBindings fills in the constructor.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentAiTestingBindingImpl extends FragmentAiTestingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 10 hold views found by id. Slots 0 to 2 are the root LinearLayout, the bar
        // container and the slider, which are the views the bindings update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScorllView, 3);
        sViewsWithIds.put(R.id.contentPanel, 4);
        sViewsWithIds.put(R.id.tvTitle01, 5);
        sViewsWithIds.put(R.id.rvAiTestObjectList, 6);
        sViewsWithIds.put(R.id.tvTitle02, 7);
        sViewsWithIds.put(R.id.sensitivityAdjustDes, 8);
        sViewsWithIds.put(R.id.btnAdjustAngle, 9);
        sViewsWithIds.put(R.id.btnComplete, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAiTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAiTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Only the three views written by the bindings, the root among them, have their tags
        // cleared.
        this.flSeeBark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sensitivitySeekBar.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2. The first pass then runs with a null ability, which hides the
        // container and sets up the slider with 0, 0, 0.
        invalidateAll();
    }

    /**
     * Assigning 0x2 rather than ORing loses nothing, since both the compute step and the write
     * step test the combined mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only BR.aiAbility is accepted. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.aiAbility == variableId) {
            setAiAbility((com.briririo.p2p.setting.bean.APP_AI_ABILITY) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Repeated calls before the rebind runs merge into one pass, which uses the latest value.
     */
    public void setAiAbility(@Nullable com.briririo.p2p.setting.bean.APP_AI_ABILITY AiAbility) {
        this.mAiAbility = AiAbility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.aiAbility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setAiAbility during the pass leaves its bit
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briririo.p2p.setting.bean.APP_AI_ABILITY aiAbility = mAiAbility;

        int androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetIntViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0 = false;
        com.briririo.fw.basictype.FWUnsignedChar aiAbilityValueMax = null;
        short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet = 0;
        java.lang.Short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet1 = null;
        com.briririo.fw.basictype.FWUnsignedChar aiAbilityDuration = null;
        java.lang.Short androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet = null;
        com.briririo.fw.basictype.FWUnsignedChar aiAbilityValueMin = null;
        short androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet1 = 0;
        java.lang.Short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet = null;
        short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet1 = 0;

        // Either bit causes a full re-read; with a single input, no finer masks are needed.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null ability leaves all three fields null. A null field leaves its Short null,
                // which safeUnbox turns into 0.
                if (aiAbility != null) {
                    // read aiAbility.valueMax
                    aiAbilityValueMax = aiAbility.valueMax;
                    // read aiAbility.duration
                    aiAbilityDuration = aiAbility.duration;
                    // read aiAbility.valueMin
                    aiAbilityValueMin = aiAbility.valueMin;
                }


                if (aiAbilityValueMax != null) {
                    // read aiAbility.valueMax.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet1 = aiAbilityValueMax.getValue();
                }

                if (aiAbilityDuration != null) {
                    // read aiAbility.duration.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet = aiAbilityDuration.getValue();
                }

                if (aiAbilityValueMin != null) {
                    // read aiAbility.valueMin.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet = aiAbilityValueMin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.valueMax.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.duration.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.valueMin.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.valueMax.getValue()) > 0
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0 = (androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet) > (0);
            // Bits 0x8 and 0x4 record the branch taken; nothing later in this pass tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.valueMax.getValue()) > 0) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetIntViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: valueMax 5, valueMin 1 and duration 2 make the container VISIBLE and set up the
        // slider with (5, 1, 2). valueMax 0 sets the container GONE but still passes 0 as the
        // maximum.
        if ((dirtyFlags & 0x3L) != 0) {

            this.flSeeBark.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetIntViewVISIBLEViewGONE);
            com.briririo.smarthome.base.adapter.ViewBindAdapter.initSignSeekProgressBar(this.sensitivitySeekBar, androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet, androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet1, androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aiAbility
        flag 1 (0x2L): null
        flag 2 (0x4L): aiAbility.valueMax.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): aiAbility.valueMax.getValue() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
