/*
 * Binds the AI recognition settings screen's views to seven values: an on/off Boolean, four
 * Integer drawable ids for the two option cards, a face-ID visibility Boolean and an
 * APP_AI_ABILITY range. Each setter stores its value, ORs its own bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits, adds branch bits that record
 * which side each conditional took, and updates only the views whose inputs changed. The on/off
 * Boolean drives the card colours and drawables, and together with the ability's maximum it
 * decides whether the sensitivity slider shows.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentAiRecognitionSettingBindingImpl extends FragmentAiRecognitionSettingBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that no expression updates to slots 8 to 10 of the bindings array,
        // next to the root and expression views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.tvSwitchDesc, 9);
        sViewsWithIds.put(R.id.llAutoTrackingSwitch, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * The 11 passed to mapBindings is the size of the bindings array, one slot for each index from
     * 0 to 10 read by the private constructor below.
     */
    public FragmentAiRecognitionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAiRecognitionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over in the base class's parameter order, which is not slot order. A
        // wrong index casts the wrong view, which throws ClassCastException or, for two views of
        // the same type, quietly swaps them.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[5]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each view that an expression updates, including the root ScrollView;
        // the three id-mapped views keep theirs.
        this.faceIdContainer.setTag(null);
        this.flSeeBark.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvAiRecognitionOff.setTag(null);
        this.mcvAiRecognitionOn.setTag(null);
        this.sensitivitySeekBar.setTag(null);
        this.tvFaceIdDesc.setTag(null);
        this.tvSensitivityDesc.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x80 in place of its all-ones starting value, so the first pass
        // enters every input branch.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it, which drops other pending bits. Each input mask in
     * executeBindings (0xcf, 0x81, 0x8d, 0xc3, 0x90, 0xa1, 0xa0) contains 0x80, so the next pass
     * still rebuilds every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is pending. mDirtyFlags is read under the same lock that the
     * setters and executeBindings hold when they change it.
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
     * Routes a BR id to its typed setter and returns false for ids this layout does not use. A
     * value of the wrong type fails its cast with ClassCastException, while null passes every
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isAiSensitivityOn == variableId) {
            setIsAiSensitivityOn((java.lang.Boolean) variable);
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
        else if (BR.faceIdVisible == variableId) {
            setFaceIdVisible((java.lang.Boolean) variable);
        }
        else if (BR.aiAbility == variableId) {
            setAiAbility((com.briririo.p2p.setting.bean.APP_AI_ABILITY) variable);
        }
        else if (BR.resSwitchOffMipmapId == variableId) {
            setResSwitchOffMipmapId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR in its own bit (0x1 here, up to
     * 0x40), notify property listeners, then request a rebind. Several setter calls made before
     * the rebind runs collect their bits into a single executeBindings pass.
     */
    public void setIsAiSensitivityOn(@Nullable java.lang.Boolean IsAiSensitivityOn) {
        this.mIsAiSensitivityOn = IsAiSensitivityOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAiSensitivityOn);
        super.requestRebind();
    }
    public void setResSwitchOffMipmapSelect(@Nullable java.lang.Integer ResSwitchOffMipmapSelect) {
        this.mResSwitchOffMipmapSelect = ResSwitchOffMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapSelect);
        super.requestRebind();
    }
    public void setResSwitchOnMipmapId(@Nullable java.lang.Integer ResSwitchOnMipmapId) {
        this.mResSwitchOnMipmapId = ResSwitchOnMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapId);
        super.requestRebind();
    }
    public void setResSwitchOnMipmapSelect(@Nullable java.lang.Integer ResSwitchOnMipmapSelect) {
        this.mResSwitchOnMipmapSelect = ResSwitchOnMipmapSelect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resSwitchOnMipmapSelect);
        super.requestRebind();
    }
    public void setFaceIdVisible(@Nullable java.lang.Boolean FaceIdVisible) {
        this.mFaceIdVisible = FaceIdVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.faceIdVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds the slider set-up (mask 0xa0) and, together with 0x1, the slider visibility
     * (mask 0xa1).
     */
    public void setAiAbility(@Nullable com.briririo.p2p.setting.bean.APP_AI_ABILITY AiAbility) {
        this.mAiAbility = AiAbility;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.aiAbility);
        super.requestRebind();
    }
    public void setResSwitchOffMipmapId(@Nullable java.lang.Integer ResSwitchOffMipmapId) {
        this.mResSwitchOffMipmapId = ResSwitchOffMipmapId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.resSwitchOffMipmapId);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor registers zero observed local fields with the base
     * class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so all expressions in this pass see the same values even if a
        // setter replaces one meanwhile.
        java.lang.Boolean isAiSensitivityOn = mIsAiSensitivityOn;
        java.lang.Integer resSwitchOffMipmapSelect = mResSwitchOffMipmapSelect;
        java.lang.Integer resSwitchOnMipmapId = mResSwitchOnMipmapId;
        java.lang.Integer resSwitchOnMipmapSelect = mResSwitchOnMipmapSelect;
        java.lang.Boolean faceIdVisible = mFaceIdVisible;
        com.briririo.p2p.setting.bean.APP_AI_ABILITY aiAbility = mAiAbility;
        java.lang.Integer resSwitchOffMipmapId = mResSwitchOffMipmapId;

        // These are the defaults. A null Boolean, ability or FWUnsignedChar leaves them at false,
        // 0 or null, and safeUnbox turns a null Short into 0.
        int androidxDatabindingViewDataBindingSafeUnboxFaceIdVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFaceIdVisible = false;
        com.briririo.fw.basictype.FWUnsignedChar aiAbilityValueMax = null;
        java.lang.Short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet = null;
        short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet1 = 0;
        com.briririo.fw.basictype.FWUnsignedChar aiAbilityDuration = null;
        com.briririo.fw.basictype.FWUnsignedChar aiAbilityValueMin = null;
        java.lang.Short androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet = null;
        java.lang.Short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet = null;
        short androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet1 = 0;
        short androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOnViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetIntViewVISIBLEViewGONE = 0;
        int textFieldBackgroundColor = 0;
        int imageNomalButtonColorNomal = 0;
        int mcvAiRecognitionOffCardBackgroundColor = 0;
        int mcvAiRecognitionOnCardBackgroundColor = 0;
        java.lang.Integer isAiSensitivityOnResSwitchOnMipmapSelectResSwitchOnMipmapId = null;
        java.lang.Integer isAiSensitivityOnResSwitchOffMipmapIdResSwitchOffMipmapSelect = null;

        // Mask 0xcf covers the inputs that combine with the on/off Boolean (0x1, 0x2, 0x4, 0x8,
        // 0x40, 0x80). Bit 0x10 or 0x20 alone skips this block. The branch bits ORed in below
        // record each side taken, and the colour reads further down test some of them.
        if ((dirtyFlags & 0xcfL) != 0) {


                if (isAiSensitivityOn != null) {
                    // read isAiSensitivityOn
                    androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn = androidx.databinding.ViewDataBinding.safeUnbox(isAiSensitivityOn);
                }
            // Example: true sets 0x200 and 0x200000, and false sets 0x100 and 0x100000. Either
            // pair matches both colour masks, 0x200100 and 0x100200, so both colour ids are read
            // whenever the card colours are rebuilt.
            if((dirtyFlags & 0x81L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x8dL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xc3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Face-ID visibility depends only on bit 0x10 or 0x80. A null Boolean counts as false,
        // which sets GONE on both face-ID views.
        if ((dirtyFlags & 0x90L) != 0) {


                if (faceIdVisible != null) {
                    // read faceIdVisible
                    androidxDatabindingViewDataBindingSafeUnboxFaceIdVisible = androidx.databinding.ViewDataBinding.safeUnbox(faceIdVisible);
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFaceIdVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read faceIdVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxFaceIdVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxFaceIdVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa1 includes 0x1 because the slider's visibility combines the ability maximum with
        // the on/off Boolean. A null ability or a null valueMax unboxes to 0, which is not above
        // 0.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (aiAbility != null) {
                    // read aiAbility.valueMax
                    aiAbilityValueMax = aiAbility.valueMax;
                }

                if (aiAbilityValueMax != null) {
                    // read aiAbility.valueMax.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet = aiAbilityValueMax.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.valueMax.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.valueMax.getValue()) > 0
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0 = (androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet1) > (0);
            // When the maximum is above 0, this records bit 0x80000, which opens the block below
            // that turns the on/off Boolean into a visibility; otherwise it records 0x40000.
            if((dirtyFlags & 0xa1L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // Minimum and duration are read only for 0x20 or 0x80. They feed nothing but the
            // slider set-up, which does not depend on the on/off Boolean.
            if ((dirtyFlags & 0xa0L) != 0) {


                    if (aiAbility != null) {
                        // read aiAbility.duration
                        aiAbilityDuration = aiAbility.duration;
                        // read aiAbility.valueMin
                        aiAbilityValueMin = aiAbility.valueMin;
                    }


                    if (aiAbilityDuration != null) {
                        // read aiAbility.duration.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet = aiAbilityDuration.getValue();
                    }

                    if (aiAbilityValueMin != null) {
                        // read aiAbility.valueMin.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet = aiAbilityValueMin.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.duration.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(aiAbility.valueMin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet);
            }
        }
        // Runs only when the maximum is above 0 and turns the on/off Boolean into VISIBLE or GONE.
        // The branch bits it sets again come from the same local value used above.
        if ((dirtyFlags & 0x80000L) != 0) {


                if (isAiSensitivityOn != null) {
                    // read isAiSensitivityOn
                    androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn = androidx.databinding.ViewDataBinding.safeUnbox(isAiSensitivityOn);
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x8dL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xc3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read isAiSensitivityOn ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOnViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: maximum 10 with the Boolean true gives VISIBLE. Maximum 10 with false gives
        // GONE, and so does maximum 0, which includes a null ability, with either value.
        if ((dirtyFlags & 0xa1L) != 0) {

                // read aiAbility.valueMax > 0 ? (isAiSensitivityOn ? View.VISIBLE : View.GONE) : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetIntViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetInt0) ? (androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOnViewVISIBLEViewGONE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x200100L) != 0) {

                    // read @color/textField_background_color
                    textFieldBackgroundColor = R.color.textField_background_color;
        }
        if ((dirtyFlags & 0x100200L) != 0) {

                    // read @color/image_nomal_button_color_nomal
                    imageNomalButtonColorNomal = R.color.image_nomal_button_color_nomal;
        }
        // With the Boolean true, the On card gets image_nomal_button_color_nomal and the Off card
        // gets textField_background_color; false swaps them, so the two cards always hold
        // different ids.
        if ((dirtyFlags & 0x81L) != 0) {

                    // read isAiSensitivityOn ? @color/image_nomal_button_color_nomal : @color/textField_background_color
                    mcvAiRecognitionOnCardBackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) ? (imageNomalButtonColorNomal) : (textFieldBackgroundColor));
                    // read isAiSensitivityOn ? @color/textField_background_color : @color/image_nomal_button_color_nomal
                    mcvAiRecognitionOffCardBackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) ? (textFieldBackgroundColor) : (imageNomalButtonColorNomal));
        }
        // The On card shows resSwitchOnMipmapSelect when true and resSwitchOnMipmapId when false.
        // The Off card, below, shows resSwitchOffMipmapId when true and resSwitchOffMipmapSelect
        // when false. A null Integer goes through as null.
        if ((dirtyFlags & 0x8dL) != 0) {

                // read isAiSensitivityOn ? resSwitchOnMipmapSelect : resSwitchOnMipmapId
                isAiSensitivityOnResSwitchOnMipmapSelectResSwitchOnMipmapId = ((androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) ? (resSwitchOnMipmapSelect) : (resSwitchOnMipmapId));
        }
        if ((dirtyFlags & 0xc3L) != 0) {

                // read isAiSensitivityOn ? resSwitchOffMipmapId : resSwitchOffMipmapSelect
                isAiSensitivityOnResSwitchOffMipmapIdResSwitchOffMipmapSelect = ((androidxDatabindingViewDataBindingSafeUnboxIsAiSensitivityOn) ? (resSwitchOffMipmapId) : (resSwitchOffMipmapSelect));
        }
        // The write steps reuse the compute masks, so a view is written only when one of its
        // inputs, or 0x80, was pending.
        if ((dirtyFlags & 0x90L) != 0) {

            this.faceIdContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFaceIdVisibleViewVISIBLEViewGONE);
            this.tvFaceIdDesc.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFaceIdVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.flSeeBark.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetIntViewVISIBLEViewGONE);
            this.tvSensitivityDesc.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGetIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // the color resource ids are passed on as they are
            this.mcvAiRecognitionOff.setCardBackgroundColor(mcvAiRecognitionOffCardBackgroundColor);
            this.mcvAiRecognitionOn.setCardBackgroundColor(mcvAiRecognitionOnCardBackgroundColor);
        }
        // Each card's drawable has its own mask, 0xc3 for Off and 0x8d for On, so changing an On
        // drawable id leaves the Off card untouched.
        if ((dirtyFlags & 0xc3L) != 0) {

            this.mcvAiRecognitionOff.setTextDrawableTop(isAiSensitivityOnResSwitchOffMipmapIdResSwitchOffMipmapSelect);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            this.mcvAiRecognitionOn.setTextDrawableTop(isAiSensitivityOnResSwitchOnMipmapSelectResSwitchOnMipmapId);
        }
        // Passes maximum, minimum and duration in that order. A null ability gives 0, 0, 0, and
        // toggling the on/off Boolean alone does not reach this call.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.briririo.smarthome.base.adapter.ViewBindAdapter.initSignSeekProgressBar(this.sensitivitySeekBar, androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMaxGet1, androidxDatabindingViewDataBindingSafeUnboxAiAbilityValueMinGet1, androidxDatabindingViewDataBindingSafeUnboxAiAbilityDurationGet1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
