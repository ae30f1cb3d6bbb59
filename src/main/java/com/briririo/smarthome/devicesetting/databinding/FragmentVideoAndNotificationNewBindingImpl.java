/*
 * Implements the bindings for the video-and-notification layout. The constructor maps the inflated
 * tree into a 21-slot array, hands the slots to the parent's fields and keeps the root ScrollView
 * and three ImageViews privately. Changes flow through a dirty-flag long guarded by
 * synchronized(this): setVideoMode or invalidateAll set bits and request a rebind. executeBindings
 * later takes a copy of the flags, clears them and shows one of the three images according to
 * whether the mode is 1, 2 or 3. Only the videoMode variable is bound, and no observable fields
 * are tracked.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentVideoAndNotificationNewBindingImpl extends FragmentVideoAndNotificationNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 20 are views with ids;
        // slots 0 to 3 are the root and the three images that carry binding expressions, and those
        // are found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llVideoMode, 4);
        sViewsWithIds.put(R.id.rlNeverVideo, 5);
        sViewsWithIds.put(R.id.rlOnlyDetectEventOccurrence, 6);
        sViewsWithIds.put(R.id.tvOnlyDetectSubName, 7);
        sViewsWithIds.put(R.id.rlAllTheVideo, 8);
        sViewsWithIds.put(R.id.llEventLayout, 9);
        sViewsWithIds.put(R.id.csiMotionDetection, 10);
        sViewsWithIds.put(R.id.csiSoundDetection, 11);
        sViewsWithIds.put(R.id.viewParcelDetection, 12);
        sViewsWithIds.put(R.id.csiParcelDetection, 13);
        sViewsWithIds.put(R.id.viewHumanDetection, 14);
        sViewsWithIds.put(R.id.csiHumanDetection, 15);
        sViewsWithIds.put(R.id.viewFaceDetection, 16);
        sViewsWithIds.put(R.id.csiFaceDetection, 17);
        sViewsWithIds.put(R.id.llEventNotification, 18);
        sViewsWithIds.put(R.id.usbNotificationSwitch, 19);
        sViewsWithIds.put(R.id.CSITimeInterval, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Together with mboundView2 and mboundView3, this is one of the indicators whose visibility
     * follows the video mode; none of the three has a public field.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentVideoAndNotificationNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total slot count, 0 through 20, so the array covers every entry in
        // sViewsWithIds plus the four expression-bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with sViewsWithIds; for example, CSITimeInterval comes from slot
     * 20 and llVideoMode from slot 4. The 0 passed as field count means no observable fields are
     * registered.
     */
    private FragmentVideoAndNotificationNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[20]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[17]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[15]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[10]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[13]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the layout marker that was used during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root view to this binding so that a later bind on it can return
        // this instance; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests the mask 0x3, so either
                // this bit or the videoMode bit 0x1 triggers a visibility update. The flags start
                // with every bit set, so bindings count as pending even before this first call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by a setter or by invalidateAll and not yet consumed by executeBindings
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the videoMode id is accepted, and any other id returns false. A value that is not
        // an Integer makes the cast throw ClassCastException.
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
        // The new value is stored, bit 0x1 is marked, observers of videoMode are notified, and
        // then a rebind is requested.
        this.mVideoMode = VideoMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a setter that runs during
            // this pass keeps its own bit set and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer videoMode = mVideoMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt2 = false;
        int videoModeViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt3 = false;
        int videoModeViewVISIBLEViewGONE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt1 = false;
        int videoModeViewVISIBLEViewGONE2 = 0;

        // safeUnbox turns a null videoMode into 0, so null fails all three tests against 1, 2 and
        // 3 and every image ends up GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoMode)
                    androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt2 = androidx.databinding.ViewDataBinding.safeUnbox(videoMode) == 2;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoMode)
                    androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt3 = androidx.databinding.ViewDataBinding.safeUnbox(videoMode) == 3;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(videoMode)
                    androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(videoMode) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: videoMode 2 makes only the ==2 test true, so mboundView2 becomes
                // VISIBLE while mboundView1 and mboundView3 become GONE. Any value outside 1 to 3
                // hides all three.
                if (androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt2) {
                    videoModeViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    videoModeViewVISIBLEViewGONE = View.GONE;
                }
                if (androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt3) {
                    videoModeViewVISIBLEViewGONE1 = View.VISIBLE;
                } else {
                    videoModeViewVISIBLEViewGONE1 = View.GONE;
                }
                if (androidxDatabindingViewDataBindingSafeUnboxVideoModeVideoModeInt1) {
                    videoModeViewVISIBLEViewGONE2 = View.VISIBLE;
                } else {
                    videoModeViewVISIBLEViewGONE2 = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image 1 follows mode 1, image 2 follows mode 2 and image 3 follows mode 3; the
            // suffixes of the local variable names do not match the image numbers.
            this.mboundView1.setVisibility(videoModeViewVISIBLEViewGONE2);
            this.mboundView2.setVisibility(videoModeViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(videoModeViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
