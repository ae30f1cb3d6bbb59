/*
 * Implements the light settings binding with the same dirty-bit scheme as the other setting
 * sections. setGroup and invalidateAll mark bits under a lock and request a rebind.
 * executeBindings takes the bits and gives each of the three light items its DeviceFeatureLight
 * identifier and the group through DeviceSettingDataBindingEx.featureVisible. It shows the
 * LinearLayout only for a group with a non-empty feature list. The size read here is gated on the
 * local "list not null" bit rather than on the change bits.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;

public class LayoutDeviceSettingLightBindingImpl extends LayoutDeviceSettingLightBinding {

    /**
     * Null because there are no included layouts and no id-only views, so views are found only by
     * their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDeviceSettingLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root LinearLayout, 1 is ciPirLight, 2 is
        // ciRangLampStatusComponent and 3 is ciGuardingLight, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the tags used to locate the views, then ties the root view to this binding.
        this.ciGuardingLight.setTag(null);
        this.ciPirLight.setTag(null);
        this.ciRangLampStatusComponent.setTag(null);
        this.llPersonalityService.setTag(null);
        setRootTag(root);
        // Forces a full first pass so that all views are written even while the group is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the rebind-all bit; executeBindings masks 0x1 and
                // 0x2 together, so nothing pending is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.group is handled; a wrong-typed value fails the cast, and any other id returns
        // false.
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
            // Sets the group-changed bit under the lock that executeBindings also holds, so a
            // change arriving mid-pass waits for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits atomically; bits set afterwards are handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.data.feature.Group group = mGroup;
        boolean groupFeaturesSizeInt0 = false;
        int groupFeaturesSizeInt0ViewGONEViewVISIBLE = 0;
        java.lang.String groupCiGuardingLight = null;
        java.lang.String groupCiPirLight = null;
        java.lang.String groupCiRangLampStatusComponent = null;
        boolean groupFeaturesNull = false;
        boolean groupFeaturesSizeInt0Boolean0x2 = false;
        boolean groupNull = false;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;

        // 0x3L covers both the group-changed and rebind-all bits.
        if ((dirtyFlags & 0x3L) != 0) {
                // Constant identifiers, one for each light item, independent of the group.
                groupCiGuardingLight = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLight.INDICATOR_LIGHT.identifier;
                groupCiPirLight = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLight.FLOODLIGHT.identifier;
                groupCiRangLampStatusComponent = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLight.DOORBELL_LIGHT.identifier;


                groupNull = (group) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(groupNull) {
                            // These higher bits are only ever set on the local copy. Because
                            // mDirtyFlags carries only 0x1 and 0x2 once the constructor has run,
                            // they record the branches taken in this pass.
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

        // Bit 0x10 was set just above only when the list exists, so size() is never called on
        // null. With a null group or list this block is skipped and groupFeaturesSizeInt0 stays
        // false.
        if ((dirtyFlags & 0x10L) != 0) {
                if (groupFeaturesNull) {
                        groupFeaturesSizeInt0 = false;
                }
                else {
                    // read group.features.size()
                    groupFeaturesSizeInt0 = (groupFeatures.size()) == (0);
                }
            if((dirtyFlags & 0x10L) != 0) {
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
            // For example, a group with two features leads to VISIBLE, while a null group, a null
            // list or an empty list leads to GONE.
            groupFeaturesSizeInt0ViewGONEViewVISIBLE = ((groupFeaturesSizeInt0Boolean0x2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The group is handed over even when null, leaving each item's handling of that case
            // to featureVisible.
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciGuardingLight, groupCiGuardingLight, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciPirLight, groupCiPirLight, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciRangLampStatusComponent, groupCiRangLampStatusComponent, group);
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
