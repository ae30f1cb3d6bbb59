/*
 * Binds one WeekModelData to a card and its text label in a timer week list item. setBean stores
 * the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 for a full
 * refresh. executeBindings then takes and clears the bits under the object lock, reads the label
 * and the check flag, and pushes them into the views: the card background follows the flag and the
 * text follows the label.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.BR;

public class LayoutItemTimerWeekBindingImpl extends LayoutItemTimerWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutItemTimerWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two bound views into an array, with the card at index
        // 0 and the text at index 1. There are no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemTimerWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills both views even if no
        // bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the bean variable belongs to this layout. Any other id returns false and leaves the
        // binding untouched.
        if (BR.bean == variableId) {
            setBean((com.briririo.smarthome.compfamily.scene.data.WeekModelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.briririo.smarthome.compfamily.scene.data.WeekModelData Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // The bits are copied and cleared inside the lock. A setBean that arrives during
            // binding therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean beanCheck = null;
        com.briririo.smarthome.compfamily.scene.data.WeekModelData Bean = this.mBean;
        java.lang.String beanWeekend = null;
        boolean beanCheckBoolean = false;

        // Mask 0x3 covers both the bean bit and the full-refresh bit, so either one rebinds both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both values stay null. safeUnbox then turns the null check into
                // false, so the card gets its unchecked color and the text is set to null.
                if (Bean != null) {
                    // read bean.check
                    beanCheck = Bean.getCheck();
                    // read bean.weekend
                    beanWeekend = Bean.getWeekend();
                }


                // read ViewDataBinding.safeUnbox(bean.check)
                beanCheckBoolean = ViewDataBinding.safeUnbox(beanCheck);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.briririo.smarthome.base.binding.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mboundView0, beanCheckBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanWeekend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
