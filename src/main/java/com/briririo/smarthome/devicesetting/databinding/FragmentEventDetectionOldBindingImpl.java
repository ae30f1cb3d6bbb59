/*
 * Drives the old event-detection settings screen: a ScrollView root whose views are looked up once
 * into the inherited fields, plus three check-mark ImageViews whose visibility follows one
 * nullable Integer, videoMode. setVideoMode (or setVariable with BR.videoMode) stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. The library
 * later runs executeBindings, which takes and clears the bits under the object lock and, when
 * either bit is set, shows the ImageView matching mode 1, 2 or 3 and hides the others. Inside the
 * methods, every read and write of the dirty flags sits in synchronized(this), so setters and the
 * binding pass do not interleave on them.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentEventDetectionOldBindingImpl extends FragmentEventDetectionOldBinding  {

    /**
     * No included layouts are bound here, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots must stay below the size 24
        // passed to mapBindings. The root and the three bound ImageViews, slots 0 to 3, are absent
        // here because mapBindings finds them by the tags that the constructor later clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llVideoMode, 4);
        sViewsWithIds.put(R.id.rlNeverVideo, 5);
        sViewsWithIds.put(R.id.rlOnlyDetectEventOccurrence, 6);
        sViewsWithIds.put(R.id.tvOnlyDetectSubName, 7);
        sViewsWithIds.put(R.id.rlAllTheVideo, 8);
        sViewsWithIds.put(R.id.llEventLayout, 9);
        sViewsWithIds.put(R.id.viewMotionDetection, 10);
        sViewsWithIds.put(R.id.csiMotionDetection, 11);
        sViewsWithIds.put(R.id.viewSoundDetection, 12);
        sViewsWithIds.put(R.id.csiSoundDetection, 13);
        sViewsWithIds.put(R.id.viewParcelDetection, 14);
        sViewsWithIds.put(R.id.csiParcelDetection, 15);
        sViewsWithIds.put(R.id.viewHumanDetection, 16);
        sViewsWithIds.put(R.id.csiHumanDetection, 17);
        sViewsWithIds.put(R.id.viewFaceDetection, 18);
        sViewsWithIds.put(R.id.csiFaceDetection, 19);
        sViewsWithIds.put(R.id.llEventNotification, 20);
        sViewsWithIds.put(R.id.usbNotificationSwitch, 21);
        sViewsWithIds.put(R.id.CSISensitivitySetting, 22);
        sViewsWithIds.put(R.id.CSITimeInterval, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mboundView1 to mboundView3 hold the check marks for video modes 1, 2 and 3; only
     * executeBindings changes them, through setVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Entry point used by the library: mapBindings walks the inflated tree once, fills a 24-slot
     * array with views found by id or tag, and hands it to the private constructor.
     */
    public FragmentEventDetectionOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetectionOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass's parameter order, not slot order, and a
        // cast that disagrees with the layout's view type throws ClassCastException here. The
        // local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[22]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[23]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[19]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[17]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[11]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[15]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag after lookup leaves each bound view with a null tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can find it.
        // invalidateAll then schedules a first pass, so the check marks get set even if
        // setVideoMode is never called; in that case the null mode unboxes to 0 and all three stay
        // hidden.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings treats
                // 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value the field starts with, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only videoMode is accepted. Because of the cast, a non-Integer value throws
        // ClassCastException, and any other id returns false without changing state.
        if (BR.videoMode == variableId) {
            setVideoMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoMode(@Nullable Integer VideoMode) {
        // The field is written before the flag is set, so the pass that follows reads the new
        // value. notifyPropertyChanged informs callbacks registered on this binding, and
        // requestRebind schedules executeBindings rather than running it now.
        this.mVideoMode = VideoMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoMode);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during the pass sets fresh bits
        // and gets its own later pass instead of having its bits wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer videoMode = mVideoMode;
        int videoModeBoolean1Int0Int8 = 0;
        int videoModeBoolean2Int0Int8 = 0;
        int videoModeBoolean3Int0Int8 = 0;

        // Mask 0x3 covers both "videoMode changed" and invalidateAll. With neither bit set, the
        // three views keep their current visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewDataBinding.safeUnbox(videoMode)
                int videoModeInt = ViewDataBinding.safeUnbox(videoMode);

                // video modes 1, 2 and 3 each show their own check mark
                boolean videoModeBoolean1 = (videoModeInt) == (1);
                boolean videoModeBoolean2 = (videoModeInt) == (2);
                boolean videoModeBoolean3 = (videoModeInt) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(videoModeBoolean2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoModeBoolean3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoModeBoolean1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // 0 and 8 are View.VISIBLE and View.GONE. For example, videoMode 2 gives 8, 0, 8
                // for modes 1, 2 and 3, so only the second check mark shows; a mode of 0, 4 or
                // null gives 8 for all three.
                videoModeBoolean2Int0Int8 = (videoModeBoolean2) ? (0) : (8);
                videoModeBoolean3Int0Int8 = (videoModeBoolean3) ? (0) : (8);
                videoModeBoolean1Int0Int8 = (videoModeBoolean1) ? (0) : (8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(videoModeBoolean1Int0Int8);
            this.mboundView2.setVisibility(videoModeBoolean2Int0Int8);
            this.mboundView3.setVisibility(videoModeBoolean3Int0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoMode
        flag 1 (0x2L): null
        flag 2 (0x4L): videoMode == 3 ? 0 : 8
        flag 3 (0x8L): videoMode == 3 ? 0 : 8
        flag 4 (0x10L): videoMode == 1 ? 0 : 8
        flag 5 (0x20L): videoMode == 1 ? 0 : 8
        flag 6 (0x40L): videoMode == 2 ? 0 : 8
        flag 7 (0x80L): videoMode == 2 ? 0 : 8
    flag mapping end*/
}
