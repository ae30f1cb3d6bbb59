/*
 * Binds a Group to a layout that has three third-party-service setting items inside a
 * LinearLayout. setGroup and invalidateAll set dirty bits under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits, then works out from the group's
 * feature list whether the section has anything to show. It passes each item, one
 * DeviceFeatureThirdPartyService identifier and the group to
 * DeviceSettingDataBindingEx.featureVisible. The container is shown only when the group is
 * non-null and its feature list is non-null and non-empty.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;

public class LayoutDeviceSetting3thServiceBindingImpl extends com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSetting3thServiceBinding {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings finds all four views
     * through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutDeviceSetting3thServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 covers indices 0 to 3, one per bound view; the casts in the private
        // constructor rely on these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSetting3thServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange
        // returning false. The casts must follow the superclass parameter order: Google (slot 2),
        // Alexa (slot 1), IFTTT (slot 3), then the container (slot 0).
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the lookup tags now that the views are held in final fields.
        this.ci3ThAlexa.setTag(null);
        this.ci3ThGoogle.setTag(null);
        this.ci3ThIffTtt.setTag(null);
        this.llDeviceSetting3thService.setTag(null);
        setRootTag(root);
        // Schedules the first pass while the group is still null, so the container starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 alone passes every 0x3 check in
                // executeBindings and forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.group is accepted; any other id returns false and changes nothing. A non-Group
        // value for BR.group throws ClassCastException at the cast.
        if (BR.group == variableId) {
            setGroup((com.briririo.smarthome.data.feature.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.briririo.smarthome.data.feature.Group Group) {
        // Only the dirty bit is guarded by the lock; this field write is not.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the group property are told first, and then a binding pass is queued.
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together, so a setGroup that arrives during this pass
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupFeatureGOOGLE = null;
        // The group is read once, so every step of this pass sees the same value.
        com.briririo.smarthome.data.feature.Group group = mGroup;
        java.lang.String groupFeatureIFTTT = null;
        java.lang.String groupFeatureALEXA = null;
        boolean groupNull = false;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;
        boolean groupFeaturesNull = false;
        boolean groupNullGroupFeaturesNull = false;
        int groupFeaturesSize = 0;
        boolean groupFeaturesSizeInt0 = false;
        boolean groupNoFeatures = false;
        int groupNoFeaturesViewGONEViewVISIBLE = 0;

        // Bit 0x1 (group set) or bit 0x2 (invalidate) starts a full pass. The derived bits set
        // below decide which nested reads can be made without dereferencing null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read enum value
            groupFeatureGOOGLE = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureThirdPartyService.GOOGLE.identifier;
            // read enum value
            groupFeatureALEXA = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureThirdPartyService.ALEXA.identifier;
            // read enum value
            groupFeatureIFTTT = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureThirdPartyService.IFTTT.identifier;


            // read group == null
            groupNull = (group) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(groupNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Bit 0x4 is set only for a non-null group, so getFeatures is never called on null.
        if ((dirtyFlags & 0x4L) != 0) {
            if (group != null) {
                // read group.features
                groupFeatures = group.getFeatures();
            }
            // read group.features == null
            groupFeaturesNull = (groupFeatures) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read group == null ? true : group.features == null
            groupNullGroupFeaturesNull = ((groupNull) ? (true) : (groupFeaturesNull));
            if((dirtyFlags & 0x3L) != 0) {
                if(groupNullGroupFeaturesNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Bit 0x10 means the group and its list are both non-null. Example: a list of three
        // features gives size 3 and a false flag.
        if ((dirtyFlags & 0x10L) != 0) {
            if (group != null) {
                // read group.features
                groupFeatures = group.getFeatures();
            }
            if (groupFeatures != null) {
                // read group.features.size
                groupFeaturesSize = groupFeatures.size();
            }
            // read group.features.size == 0
            groupFeaturesSizeInt0 = (groupFeaturesSize) == (0);
        }
        // Example: a null group is true through the first branch, and a group with an empty list
        // is true through size 0. Either way the container becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read group == null ? true : group.features == null ? true : group.features.size == 0
            groupNoFeatures = ((groupNullGroupFeaturesNull) ? (true) : (groupFeaturesSizeInt0));
            if((dirtyFlags & 0x3L) != 0) {
                if(groupNoFeatures) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // hide the whole section when the group has no features
            groupNoFeaturesViewGONEViewVISIBLE = ((groupNoFeatures) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each item is passed its own identifier plus the whole group. These calls run even
            // when the container is set to GONE.
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ci3ThAlexa, groupFeatureALEXA, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ci3ThGoogle, groupFeatureGOOGLE, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ci3ThIffTtt, groupFeatureIFTTT, group);
            this.llDeviceSetting3thService.setVisibility(groupNoFeaturesViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
