/*
 * Keeps three CustomSettingItem event rows and their LinearLayout container in step with a
 * nullable Group. setGroup and invalidateAll mark dirty bits under a lock and request a rebind.
 * executeBindings takes and clears the bits, reads DeviceFeatureEvent identifiers, and passes each
 * row, its identifier and the group to DeviceSettingDataBindingEx.featureVisible. It sets the
 * container GONE when the group or its feature list is null or the list is empty, and VISIBLE
 * otherwise.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx;
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureEvent;
import com.briririo.smarthome.devicesetting.BR;

public class LayoutDeviceSettingEventBindingImpl extends LayoutDeviceSettingEventBinding {

    /**
     * No included layouts and no id-only views, so only the four tagged views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutDeviceSettingEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of the four bound views indexed by binding position; index 0 is the
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes ciLiveEventDetection, 2 ciLiveEventFilter, 3 ciLiveEventNotification and
        // 0 the LinearLayout; a local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the tags that mapBindings used to locate these views.
        this.ciLiveEventDetection.setTag(null);
        this.ciLiveEventFilter.setTag(null);
        this.ciLiveEventNotification.setTag(null);
        this.llDeviceSettingEvent.setTag(null);
        setRootTag(root);
        // A full first pass runs even without setGroup, leaving the container GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which executeBindings handles exactly like bit
                // 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the lock shared with the setters and the binding pass; true means a pass is still
        // owed.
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
        // Only BR.group is handled; other ids report false.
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
        // Sets bit 0 and defers all view changes to executeBindings through requestRebind.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Taking and zeroing in one locked step keeps a concurrent setGroup's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.data.feature.Group group = mGroup;
        java.lang.String ciLiveEventDetectionFeatureId = null;
        java.lang.String ciLiveEventFilterFeatureId = null;
        java.lang.String ciLiveEventNotificationFeatureId = null;
        boolean groupFeaturesEmpty = false;
        boolean groupFeatures2Empty = false;
        boolean groupNull = false;
        int llDeviceSettingEventVisibility = 0;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;

        // The detection row's identifier is SOUND_DETECT followed by MOTION_DETECT, joined into
        // one string in that order.
        if ((dirtyFlags & 0x3L) != 0) {
        // read DeviceFeatureEvent.MOTION_DETECT.identifier
        ciLiveEventDetectionFeatureId = DeviceFeatureEvent.MOTION_DETECT.identifier;
        // read DeviceFeatureEvent.SOUND_DETECT.identifier
        ciLiveEventDetectionFeatureId = DeviceFeatureEvent.SOUND_DETECT.identifier + ciLiveEventDetectionFeatureId;
        // read DeviceFeatureEvent.EVENT_NOTIFICATION.identifier
        ciLiveEventNotificationFeatureId = DeviceFeatureEvent.EVENT_NOTIFICATION.identifier;
        // read DeviceFeatureEvent.EVENT_FILTER.identifier
        ciLiveEventFilterFeatureId = DeviceFeatureEvent.EVENT_FILTER.identifier;

                    // read group == null
                    groupNull = (group) == (null);
                    // Bit 3 for a null group, bit 2 otherwise; only bit 2 permits the getFeatures
                    // read.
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
        // A null group is handled like a null list (bit 0x20), so the size check is skipped.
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
            groupFeaturesEmpty = false;
        }
        // Reached only with a non-null list; an empty list still hides the container.
        if ((dirtyFlags & 0x10L) != 0) {
                // read group.getFeatures()
                if (group != null) {
                    groupFeatures = group.getFeatures();
                }

                    // read group.getFeatures().size() == 0
                    groupFeatures2Empty = ((groupFeatures != null) ? groupFeatures.size() : 0) == (0);
            }
        // Example: a group with one feature gives bits 0x1, 0x4, 0x10 and 0x40 and a VISIBLE
        // container; a null group gives 0x1, 0x8 and 0x20 and GONE.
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
                    llDeviceSettingEventVisibility = ((groupFeatures2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All three rows receive the group even when it is null, and the container visibility is
        // applied last.
        if ((dirtyFlags & 0x3L) != 0) {
            DeviceSettingDataBindingEx.featureVisible(this.ciLiveEventDetection, ciLiveEventDetectionFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciLiveEventFilter, ciLiveEventFilterFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciLiveEventNotification, ciLiveEventNotificationFeatureId, group);
            this.llDeviceSettingEvent.setVisibility(llDeviceSettingEventVisibility);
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
