/*
 * Keeps five CustomSettingItem rows and their LinearLayout container in step with a nullable
 * Group. setGroup and invalidateAll mark dirty bits under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads DeviceFeatureSecurity identifiers, and
 * passes each row, its identifier string and the group to
 * DeviceSettingDataBindingEx.featureVisible. The container is set to GONE when the group is null
 * or its feature list is null or empty, and to VISIBLE otherwise. mDirtyFlags and mGroup are the
 * state shared between the setters and the binding pass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx;
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureSecurity;
import com.briririo.smarthome.devicesetting.BR;

public class LayoutDeviceSettingComponentBindingImpl extends LayoutDeviceSettingComponentBinding {

    /**
     * With no included layouts and no views found by id alone, mapBindings locates only the tagged
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Collects the six bound views into an array indexed by binding position; index 0 holds the
     * LinearLayout container.
     */
    public LayoutDeviceSettingComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so each view's tag is free
        // for other uses.
        this.ciAbnormalStay.setTag(null);
        this.ciAlert.setTag(null);
        this.ciSirenComponent.setTag(null);
        this.ciSirenMessage.setTag(null);
        this.ciSpotlightComponent.setTag(null);
        this.llComponent.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the invalidate-all bit so the first binding pass applies every row even if setGroup
        // is never called; with no group the container ends up GONE.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 1 (0x2) instead of adding to them; the binding pass treats bit 1
     * like bit 0, so a pending group change is still applied.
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
        // Reads under the same lock as setGroup and executeBindings, so it reports true from a
        // setter call until the next binding pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.group; any other id returns false and changes nothing. A value that is not a
     * Group makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.group == variableId) {
            setGroup((com.briririo.smarthome.data.feature.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the group, sets bit 0 (0x1), notifies listeners of BR.group and schedules a rebind;
     * the views change only when executeBindings runs. Null is allowed and hides the container.
     */
    @Override
    public void setGroup(@Nullable com.briririo.smarthome.data.feature.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setGroup that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.data.feature.Group group = mGroup;
        java.lang.String ciAbnormalStayFeatureId = null;
        java.lang.String ciAlertFeatureId = null;
        boolean groupFeaturesEmpty = false;
        java.lang.String ciSirenComponentFeatureId = null;
        java.lang.String ciSirenMessageFeatureId = null;
        boolean groupFeatures2Empty = false;
        boolean groupNull = false;
        java.lang.String ciSpotlightComponentFeatureId = null;
        int llComponentVisibility = 0;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;

        // Bits 0 and 1 (mask 0x3) mean the group changed or everything was invalidated; only then
        // are identifiers read and bits 2 to 7 derived, and those bits live only in this local
        // copy.
        if ((dirtyFlags & 0x3L) != 0) {
        // read DeviceFeatureSecurity.STAY.identifier
        ciAbnormalStayFeatureId = DeviceFeatureSecurity.STAY.identifier;
        // read DeviceFeatureSecurity.ANTI_THEFT.identifier
        ciAlertFeatureId = DeviceFeatureSecurity.ANTI_THEFT.identifier;
        // read DeviceFeatureSecurity.SIREN.identifier
        ciSirenComponentFeatureId = DeviceFeatureSecurity.SIREN.identifier;
        // read DeviceFeatureSecurity.CUSTUM_SIREN.identifier
        ciSirenComponentFeatureId = ciSirenComponentFeatureId + DeviceFeatureSecurity.CUSTUM_SIREN.identifier;
        // read DeviceFeatureSecurity.VOICE_MSG.identifier
        ciSirenMessageFeatureId = DeviceFeatureSecurity.VOICE_MSG.identifier;
        // read DeviceFeatureSecurity.SPOTLIGHT.identifier
        ciSpotlightComponentFeatureId = DeviceFeatureSecurity.SPOTLIGHT.identifier;

                    // read group == null
                    groupNull = (group) == (null);
                    // Bit 3 marks a null group and bit 2 a present one; bit 2 gates the read
                    // below, so getFeatures is never called on null.
                    if(groupNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
        if ((dirtyFlags & 0x4L) != 0) {
                // read group.getFeatures()
                if (group != null) {
                    groupFeatures = group.getFeatures();
                }

                    // read (group.getFeatures()) == (null)
                    groupFeaturesEmpty = (groupFeatures) == (null);
            }
        // A null group counts as having no feature list. Example: a null group gives bits 0x8 and
        // then 0x20, so the size check under 0x10 is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if(groupNull) {
                    groupFeaturesEmpty = true;
                }
                    if(groupFeaturesEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
        }
        else {
            // With neither bit 0 nor bit 1 set nothing is rebound, and the flag keeps its default.
            groupFeaturesEmpty = false;
        }
        // Reached only for a present group whose list is non-null; a list of size 0 still counts
        // as empty.
        if ((dirtyFlags & 0x10L) != 0) {
                // read group.getFeatures()
                if (group != null) {
                    groupFeatures = group.getFeatures();
                }

                    // read group.getFeatures().size() == 0
                    groupFeatures2Empty = ((groupFeatures != null) ? groupFeatures.size() : 0) == (0);
            }
        // Example: a group with three features gives bits 0x1, 0x4, 0x10 and 0x40, so the
        // container is VISIBLE; an empty list gives 0x1, 0x4, 0x10 and 0x80, so it is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if(groupFeaturesEmpty) {
                    groupFeatures2Empty = true;
                }
                if(groupFeatures2Empty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                    // hidden when the group is missing or has no features
                    llComponentVisibility = ((groupFeatures2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each row gets its identifier string and the whole group, even when the group is null.
        // The siren row's string is the SIREN and CUSTUM_SIREN identifiers joined in that order.
        // The container's visibility is applied last.
        if ((dirtyFlags & 0x3L) != 0) {
            DeviceSettingDataBindingEx.featureVisible(this.ciAbnormalStay, ciAbnormalStayFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciAlert, ciAlertFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciSirenComponent, ciSirenComponentFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciSirenMessage, ciSirenMessageFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciSpotlightComponent, ciSpotlightComponentFeatureId, group);
            this.llComponent.setVisibility(llComponentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): group != null
        flag 3 (0x8L): group == null
        flag 4 (0x10L): group.getFeatures() != null
        flag 5 (0x20L): group == null or group.getFeatures() == null
        flag 6 (0x40L): group.getFeatures() not empty
        flag 7 (0x80L): group.getFeatures() missing or empty
    flag mapping end*/
}
