/*
 * Implements the face and fingerprint binding by keeping a bit set of pending changes and pushing
 * the current Group into the views on each rebind. setGroup and invalidateAll set bits under a
 * lock and request a rebind. executeBindings later takes and clears those bits and picks one
 * feature identifier per setting item. It then hands each item, its identifier and the group to
 * DeviceSettingDataBindingEx.featureVisible. The LinearLayout is shown only when the group has a
 * non-empty feature list. The constructor calls invalidateAll, so the first pass runs with the
 * rebind-all bit set.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;

public class LayoutDeviceSettingFaceFingerprintBindingImpl extends LayoutDeviceSettingFaceFingerprintBinding {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings locates views only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDeviceSettingFaceFingerprintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root LinearLayout and indices 1 to 4 are the setting items,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingFaceFingerprintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find each view; setRootTag then links the root
        // view back to this binding.
        this.ciFaceIDCloud.setTag(null);
        this.ciFaceIDLocal.setTag(null);
        this.ciFingerPrintKeypad.setTag(null);
        this.ciFingerPrintSentry.setTag(null);
        this.llPersonalityService.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view even before
        // any group is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all. The assignment replaces any bits already pending,
                // which is harmless because executeBindings treats 0x1 and 0x2 the same through
                // its 0x3L mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the group variable is known here. A value that is not a Group fails the cast, and
        // any other id returns false.
        if (BR.group == variableId) {
            setGroup((com.briririo.smarthome.data.feature.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.briririo.smarthome.data.feature.Group group) {
        this.mGroup = group;
        synchronized(this) {
            // Bit 0x1 marks the group as changed. It is set under the same lock that
            // executeBindings uses to take and clear the bits, so a change made during a pass is
            // kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.group are told before the views are updated,
        // because the rebind is only requested after this call.
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock; any bit set after this point stays in mDirtyFlags and
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.data.feature.Group group = mGroup;
        java.lang.String groupCiFaceIDCloud = null;
        int groupFeaturesSizeInt0ViewGONEViewVISIBLE = 0;
        boolean groupFeaturesNull = false;
        boolean groupFeaturesSizeInt0 = false;
        java.lang.String groupCiFingerPrintKeypad = null;
        java.lang.String groupCiFingerPrintSentry = null;
        java.lang.String groupCiFaceIDLocal = null;
        boolean groupFeaturesSizeInt0Boolean0x2 = false;
        boolean groupNull = false;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;

        // Every block below is guarded by 0x3L, so it runs when the group changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
                // The identifiers are constants, so each item gets the same fixed key whatever the
                // group holds.
                groupCiFaceIDCloud = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID.FACE_ID_OF_CLOUD.identifier;
                groupCiFingerPrintSentry = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID.FINGERPRINT_ID_OF_SENTRY.identifier;
                groupCiFaceIDLocal = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID.FACE_ID_OF_LOCAL.identifier;
                groupCiFingerPrintKeypad = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID.FINGERPRINT_ID_OF_KEYPAD.identifier;


                groupNull = (group) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(groupNull) {
                            // Bits 0x4 to 0x80 are set only on the local copy to record which
                            // branch each test took; they are never written back to mDirtyFlags.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                if (groupNull) {
                        groupFeaturesNull = true;
                }
                else {
                    // read group.features
                    groupFeatures = group.getFeatures();
                    // read group.features == null
                    groupFeaturesNull = (groupFeatures) == (null);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(groupFeaturesNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (groupFeaturesNull) {
                        groupFeaturesSizeInt0 = false;
                }
                else {
                    // read group.features.size()
                    groupFeaturesSizeInt0 = (groupFeatures.size()) == (0);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(groupFeaturesSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // a missing group or feature list hides the section like an empty one
            groupFeaturesSizeInt0Boolean0x2 = groupFeaturesNull ? true : groupFeaturesSizeInt0;
            // For example, a group with three features gives groupFeaturesNull false and a size
            // test of false, so the result is VISIBLE. A null group, a null list or an empty list
            // all give GONE.
            groupFeaturesSizeInt0ViewGONEViewVISIBLE = ((groupFeaturesSizeInt0Boolean0x2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The group is passed even when it is null, so handling of a missing group for each
            // item is left to featureVisible.
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciFaceIDCloud, groupCiFaceIDCloud, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciFaceIDLocal, groupCiFaceIDLocal, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciFingerPrintKeypad, groupCiFingerPrintKeypad, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciFingerPrintSentry, groupCiFingerPrintSentry, group);
            this.llPersonalityService.setVisibility(groupFeaturesSizeInt0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
        flag 2 (0x4L): groupNull false
        flag 3 (0x8L): groupNull true
        flag 4 (0x10L): groupFeaturesNull false
        flag 5 (0x20L): groupFeaturesNull true
        flag 6 (0x40L): groupFeaturesSizeInt0 false
        flag 7 (0x80L): groupFeaturesSizeInt0 true
    flag mapping end*/
}
