/*
 * Concrete binding for item_common_event_list, whose root is a CardView. The constructor maps the
 * tree into a 10-slot array and hands nine views to the parent. Its one variable, eventBean, can
 * be set by name through setEventBean or by id through setVariable. executeBindings writes nothing
 * to the views, so storing a model changes no view by itself. invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
 */
package com.briririo.smarthome.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.event.BR;
import com.briririo.smarthome.event.R;

public class ItemCommonEventListBindingImpl extends ItemCommonEventListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 9. Slot 0, the CardView root, has no entry because mapBindings places it
     * from its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llItemCommonEventListContainer, 1);
        sViewsWithIds.put(R.id.tvCommonCenterListItemDeviceNick, 2);
        sViewsWithIds.put(R.id.tvCommonCenterListItemEventOccurDate, 3);
        sViewsWithIds.put(R.id.tvCommonCenterListItemEventOccurTime, 4);
        sViewsWithIds.put(R.id.ivCommonEventListItemEventSrc, 5);
        sViewsWithIds.put(R.id.ivCommonEventListItemEventPlay, 6);
        sViewsWithIds.put(R.id.tvCommonCenterListItemEventCollectStatus, 7);
        sViewsWithIds.put(R.id.tvItemCommonEventListAiAlarmType, 8);
        sViewsWithIds.put(R.id.slwItemCommonEventListAiAlarmSrc, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCommonEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one past the highest slot (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCommonEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.briririo.smarthome.base.wiget.circle.RCImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.briririo.smarthome.event.SingleLineWrapView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The root's binding tag is cleared first; setRootTag then records this binding on the
        // root.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag listed in the mapping below, so after construction it is
                // the only pending bit.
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
        // A matching id casts the value to EventModel, so an object of another type throws
        // ClassCastException. Any other id returns false.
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
        // Only stores the reference. No dirty bit is raised and no rebind is requested, so the
        // views keep their current content.
        this.mEventBean = EventBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass. The views are left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
