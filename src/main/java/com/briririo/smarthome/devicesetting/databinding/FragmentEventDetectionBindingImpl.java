/*
 * Concrete binding for the event-detection layout with no data variables. It locates thirteen
 * views once, passes twelve of them to the parent, and keeps the ScrollView root itself. Its bind
 * pass only clears the pending flag, so a rebind never changes any view; the class mainly supplies
 * typed view references.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.R;

public class FragmentEventDetectionBindingImpl extends FragmentEventDetectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has an ID a fixed slot from 1 to 12; slot 0 holds the ScrollView
        // root, so the array has 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMotionDetectionLayout, 1);
        sViewsWithIds.put(R.id.usbMotionDetectionSwitch, 2);
        sViewsWithIds.put(R.id.CSIMotionDetectionSensitivity, 3);
        sViewsWithIds.put(R.id.rlMotionDetectionScope, 4);
        sViewsWithIds.put(R.id.lineNotWork, 5);
        sViewsWithIds.put(R.id.rlMotionDetectionNotWork, 6);
        sViewsWithIds.put(R.id.rlMotionDetectionArea, 7);
        sViewsWithIds.put(R.id.llSoundDetectionLayout, 8);
        sViewsWithIds.put(R.id.usbSoundDetectionSwitch, 9);
        sViewsWithIds.put(R.id.CSISoundDetectionSensitivity, 10);
        sViewsWithIds.put(R.id.llStealDetectionLayout, 11);
        sViewsWithIds.put(R.id.usbStealDetectionSwitch, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Only bit 0x1 is used; the -1 start value reads as pending until the constructor's
     * invalidateAll resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parameter order of the parent constructor; for
        // example, slot 3 becomes CSIMotionDetectionSensitivity and slot 10 becomes
        // CSISoundDetectionSensitivity.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registers 0 local fields, so there is no observable field to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings turns false after the first pass and
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
