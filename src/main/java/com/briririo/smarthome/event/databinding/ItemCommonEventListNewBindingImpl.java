/*
 * Binds the event-list row layout to its views. The public constructor scans the inflated tree
 * once for the eight id-mapped views, hands them to the superclass as typed fields, and then marks
 * the binding dirty so that a rebind pass is scheduled. The event bean is stored when given
 * through setVariable or setEventBean, but no expression here reads it. A rebind pass therefore
 * only clears the dirty flags that invalidateAll raises and that hasPendingBindings reports.
 */
package com.briririo.smarthome.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.event.BR;
import com.briririo.smarthome.event.R;

public class ItemCommonEventListNewBindingImpl extends ItemCommonEventListNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llItemCommonEventListContainer, 1);
        sViewsWithIds.put(R.id.cbCommonCenterListItemEventListNew, 2);
        sViewsWithIds.put(R.id.ivCommonEventListItemEventSrc, 3);
        sViewsWithIds.put(R.id.ivCommonEventListItemEventPlay, 4);
        sViewsWithIds.put(R.id.tvCommonCenterListItemDeviceNick, 5);
        sViewsWithIds.put(R.id.tvCommonCenterListItemEventOccurTime, 6);
        sViewsWithIds.put(R.id.slwItemCommonEventListAiAlarmSrc, 7);
        sViewsWithIds.put(R.id.ivItemCommonEventListDetail, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonEventListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCommonEventListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 3
        // becomes the RCImageView passed third, and the slot 1 container is passed fifth.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.briririo.smarthome.base.wiget.circle.RCImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.briririo.smarthome.event.SingleLineWrapView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is recomputed. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it to 0.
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
        if (BR.eventBean == variableId) {
            setEventBean((com.briririo.smarthome.data.EventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventBean(@Nullable com.briririo.smarthome.data.EventModel EventBean) {
        this.mEventBean = EventBean;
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
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
