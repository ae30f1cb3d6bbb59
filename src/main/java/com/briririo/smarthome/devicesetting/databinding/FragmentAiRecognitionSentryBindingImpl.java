/*
 * Binds the sentry layout by capturing ten views once and tracking one pending-rebind flag. The
 * constructor fills the parent's fields from the mapped array, clears the root's tag and
 * invalidates. setVariable routes the videoMode id to setVideoMode, which only stores the value.
 * executeBindings clears the flag and writes to no view.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentAiRecognitionSentryBindingImpl extends FragmentAiRecognitionSentryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEventLayout, 1);
        sViewsWithIds.put(R.id.csiMotionDetection, 2);
        sViewsWithIds.put(R.id.csiSoundDetection, 3);
        sViewsWithIds.put(R.id.viewParcelDetection, 4);
        sViewsWithIds.put(R.id.csiParcelDetection, 5);
        sViewsWithIds.put(R.id.viewHumanDetection, 6);
        sViewsWithIds.put(R.id.csiHumanDetection, 7);
        sViewsWithIds.put(R.id.viewFaceDetection, 8);
        // Slots 1 to 9 follow the order of these puts, not the order of the parent's constructor
        // parameters. The constructor below maps each slot back to its matching field.
        sViewsWithIds.put(R.id.csiFaceDetection, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAiRecognitionSentryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root scroll view at index 0 and the nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAiRecognitionSentryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's parameter order. For example, slot 9 (the face
        // detection row) goes first and slot 2 (the motion detection row) goes third.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x2L;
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
        // Only the videoMode id is accepted, and every other id returns false and changes nothing.
        // A non-null value that is not an Integer makes the cast throw ClassCastException, while
        // null passes through.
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
        // Stores the value without setting a dirty flag or requesting a rebind.
        this.mVideoMode = VideoMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
