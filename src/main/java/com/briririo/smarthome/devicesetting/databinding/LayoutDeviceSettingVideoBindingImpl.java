/*
 * Concrete binding that turns a Group into row and container visibility for the video settings
 * layout. setGroup and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then copies and clears those bits under the lock and derives local flags from whether the group
 * and its feature list are null or empty. Each row is passed with its DeviceFeatureAv identifier
 * and the group to DeviceSettingDataBindingEx.featureVisible, and the container is hidden when
 * there are no features. The setters and the rebind share the dirty state through
 * synchronized(this).
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx;
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAv;
import com.briririo.smarthome.devicesetting.BR;

public class LayoutDeviceSettingVideoBindingImpl extends LayoutDeviceSettingVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all eight views are found through their binding tags, so no view needs to be
     * looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public LayoutDeviceSettingVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 8 views; index 0 is the container and
        // indices 1 to 7 are the setting rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 0 because no observable fields are watched. The array order differs from
        // the parameter order: ciCallVolume comes from index 6 and ciLensSwitch from index 1, so
        // each index must match that view's tag number in the layout.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags have served to locate the views and are cleared once each view is
        // captured.
        this.ciCallVolume.setTag(null);
        this.ciImageAdjust.setTag(null);
        this.ciLensSwitch.setTag(null);
        this.ciNightVision.setTag(null);
        this.ciRotaryHead.setTag(null);
        this.ciVideoStandard.setTag(null);
        this.ciWideDynamic.setTag(null);
        this.llDeviceSettingVideo.setTag(null);
        // Marks the root with this binding so a later bind on the same root view can find it.
        setRootTag(root);
        // Schedules the first bind. With no group yet, groupNull is true and the container
        // visibility becomes 8 (View.GONE) until setGroup is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" flag. executeBindings tests dirtyFlags & 0x3, so this bit makes
                // every binding run even when the group has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the group variable is recognised; any other id returns false and the object is
        // ignored. An object of another type sent under this id fails the cast.
        if (BR.group == variableId) {
            setGroup((com.briririo.smarthome.data.feature.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable com.briririo.smarthome.data.feature.Group Group) {
        // Stores the group and sets flag 0x1. notifyPropertyChanged informs observers of the group
        // property, and requestRebind schedules executeBindings.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during binding sets
        // new bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupImageRotateIdentifier = null;
        java.lang.String groupColorNightVisionIdentifier = null;
        java.lang.String groupCameraSwitchIdentifier = null;
        com.briririo.smarthome.data.feature.Group group = mGroup;
        java.lang.String groupCallVolumeIdentifier = null;
        java.lang.String groupWideDynamicRangeIdentifier = null;
        java.lang.String groupVideoStandardIdentifier = null;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;
        java.lang.String groupImageAdjustIdentifier = null;
        boolean groupNull = false;
        boolean featuresCountInt0 = false;
        int llDeviceSettingVideoVisibility = 0;
        boolean groupNullOrFeaturesNull = false;
        int groupFeaturesEmptyVisibility = 0;
        boolean groupFeaturesNull = false;

        // Runs when the group (0x1) or everything (0x2) is dirty. The identifiers are constants
        // read again on each pass for the featureVisible calls.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read the feature identifiers
                    groupImageRotateIdentifier = DeviceFeatureAv.IMAGE_ROTATE.identifier;
                    groupColorNightVisionIdentifier = DeviceFeatureAv.COLOR_NIGHT_VISION.identifier;
                    groupCameraSwitchIdentifier = DeviceFeatureAv.CAMERA_SWITCH.identifier;
                    groupCallVolumeIdentifier = DeviceFeatureAv.CALL_VOLUME.identifier;
                    groupWideDynamicRangeIdentifier = DeviceFeatureAv.WIDE_DYNAMIC_RANGE.identifier;
                    groupVideoStandardIdentifier = DeviceFeatureAv.VIDEO_STANDARD.identifier;
                    groupImageAdjustIdentifier = DeviceFeatureAv.IMAGE_ADJUST.identifier;


                    // read group == null
                    groupNull = (group) == (null);
                // Records the null check in the local flags: 0x8 for a null group and 0x4
                // otherwise. The next step tests 0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(groupNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // Reached only with a non-null group, so the feature list is read without a null group.
        if ((dirtyFlags & 0x4L) != 0) {
                if (group != null) {
                    // read group.features
                    groupFeatures = group.getFeatures();
                }


                // read group.features == null
                groupFeaturesNull = (groupFeatures) == (null);
        }

        // A null group counts as missing features without reading them. For example, a null group,
        // or a group whose features are null, both give true and set 0x80; otherwise 0x40 is set.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read group == null ? true : group.features == null
                    groupNullOrFeaturesNull = ((groupNull) ? (true) : (groupFeaturesNull));
                if((dirtyFlags & 0x3L) != 0) {
                    if(groupNullOrFeaturesNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // Runs only when both the group and its list are non-null. An empty list gives size 0 and
        // visibility 8 (View.GONE); a list of three gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x40L) != 0) {
                if (group != null) {
                    // read group.features
                    groupFeatures = group.getFeatures();
                }


                // read group.features.size()
                int groupFeaturesSize = (groupFeatures != null) ? groupFeatures.size() : 0;
                // read group.features.size() == 0
                featuresCountInt0 = (groupFeaturesSize) == (0);


                // read group.features.size() == 0 ? View.GONE : View.VISIBLE
                groupFeaturesEmptyVisibility = ((featuresCountInt0) ? (8) : 0);
        }

        // Final container visibility: 8 when the group or its features are null, otherwise the
        // empty check above decides. For example, a group with two features gives 0 and the
        // container is shown.
        if ((dirtyFlags & 0x3L) != 0) {

                    // hidden when the group or its features are missing or empty
                    llDeviceSettingVideoVisibility = ((groupNullOrFeaturesNull) ? (8) : groupFeaturesEmptyVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each row gets its own feature identifier together with the whole group, and
            // featureVisible decides that row's visibility.
            DeviceSettingDataBindingEx.featureVisible(this.ciCallVolume, groupCallVolumeIdentifier, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciImageAdjust, groupImageAdjustIdentifier, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciLensSwitch, groupCameraSwitchIdentifier, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciNightVision, groupColorNightVisionIdentifier, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciRotaryHead, groupImageRotateIdentifier, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciVideoStandard, groupVideoStandardIdentifier, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciWideDynamic, groupWideDynamicRangeIdentifier, group);

            // Applied after the rows, so a group with no features hides the whole section whatever
            // featureVisible set on each row.
            this.llDeviceSettingVideo.setVisibility(llDeviceSettingVideoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
        flag 2 (0x4L): group != null
        flag 3 (0x8L): group == null
        flag 6 (0x40L): group != null && group.features != null
        flag 7 (0x80L): group == null || group.features == null
    flag mapping end*/
}
