/*
 * Concrete binding for fragment_event_notification that only looks up views. The public
 * constructor has mapBindings fill a 38-slot array from the id table; the private constructor
 * passes slots 1 to 37 to the superclass and keeps slot 0, the root ScrollView. The layout has no
 * variables or expressions, so setVariable keeps nothing, onFieldChange never reports a change,
 * and executeBindings only clears the dirty bit. invalidateAll sets that bit and requests a
 * rebind, so hasPendingBindings is true from construction until the next pass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.R;

public class FragmentEventNotificationBindingImpl extends FragmentEventNotificationBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot from 1 to 37. Every slot must be below the 38 passed to
        // mapBindings, and slot 0 is left for the root. Adding a view by id means a new slot, a
        // larger array size and a new superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMotionDetectionLayout, 1);
        sViewsWithIds.put(R.id.usbMotionDetectionSwitch, 2);
        sViewsWithIds.put(R.id.llEventNotificationContainer, 3);
        // Each line_* id takes the slot just before the row it pairs with, so the slots alternate
        // between line and row from 4 to 33.
        sViewsWithIds.put(R.id.line_motion, 4);
        sViewsWithIds.put(R.id.ciEventNotificationMotion, 5);
        sViewsWithIds.put(R.id.line_sound, 6);
        sViewsWithIds.put(R.id.ciEventNotificationSound, 7);
        sViewsWithIds.put(R.id.line_body, 8);
        sViewsWithIds.put(R.id.ciEventNotificationBody, 9);
        sViewsWithIds.put(R.id.line_face, 10);
        sViewsWithIds.put(R.id.ciEventNotificationFace, 11);
        sViewsWithIds.put(R.id.line_parcel, 12);
        sViewsWithIds.put(R.id.ciEventNotificationParcel, 13);
        sViewsWithIds.put(R.id.line_veicle, 14);
        sViewsWithIds.put(R.id.ciEventNotificationVehicle, 15);
        sViewsWithIds.put(R.id.line_pet, 16);
        sViewsWithIds.put(R.id.ciEventNotificationPet, 17);
        sViewsWithIds.put(R.id.line_stay, 18);
        sViewsWithIds.put(R.id.ciEventNotificationStay, 19);
        sViewsWithIds.put(R.id.line_steal, 20);
        sViewsWithIds.put(R.id.ciEventNotificationSteal, 21);
        sViewsWithIds.put(R.id.line_unlock, 22);
        sViewsWithIds.put(R.id.ciEventUnlock, 23);
        sViewsWithIds.put(R.id.line_lock, 24);
        sViewsWithIds.put(R.id.ciEventlock, 25);
        sViewsWithIds.put(R.id.line_door_open, 26);
        sViewsWithIds.put(R.id.ciEventDoorOpen, 27);
        sViewsWithIds.put(R.id.line_door_close, 28);
        sViewsWithIds.put(R.id.ciEventDoorClose, 29);
        sViewsWithIds.put(R.id.line_forget_lock, 30);
        sViewsWithIds.put(R.id.ciEventForgetLock, 31);
        sViewsWithIds.put(R.id.line_forget_close_door, 32);
        sViewsWithIds.put(R.id.ciEventForgetCloseDoor, 33);
        sViewsWithIds.put(R.id.llIntervalSetting, 34);
        sViewsWithIds.put(R.id.rlInterval, 35);
        sViewsWithIds.put(R.id.tvIntervalValue, 36);
        sViewsWithIds.put(R.id.ivArrow, 37);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Entry point used by the library with the inflated root; the whole tree is walked once here
     * to fill the array.
     */
    public FragmentEventNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentEventNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass's parameter order, not slot order. For
        // example, the first argument is slot 29 (ciEventDoorClose) and the last is slot 2
        // (usbMotionDetectionSwitch). A cast that disagrees with the layout's view type fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[29]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[27]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[33]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[31]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[11]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[13]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[17]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[19]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[21]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[15]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[23]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[25]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's binding tag; setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so any set bit means a pass is due.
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
        // Returns true for every id with nothing stored, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0, no observable is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the flag is what lets hasPendingBindings turn false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
