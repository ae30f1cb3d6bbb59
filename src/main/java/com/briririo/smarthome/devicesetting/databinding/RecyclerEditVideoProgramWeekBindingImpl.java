/*
 * Concrete binding for the week row. setBean stores the model, sets flag 0x1 and requests a
 * rebind. executeBindings reads the model's check and weekend values and uses them to set the
 * card's background and the label text. The flags are swapped out under synchronized(this), so a
 * change made during binding schedules another pass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;

public class RecyclerEditVideoProgramWeekBindingImpl extends RecyclerEditVideoProgramWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RecyclerEditVideoProgramWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views: index 0 is the card and index 1 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerEditVideoProgramWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first bind runs with a null bean, so both adapters receive null until setBean is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so the next pass rebinds both views.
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
        // Only the bean variable is accepted; any other id returns false.
        if (BR.bean == variableId) {
            setBean((com.briririo.smarthome.devicesetting.bean.VideoProgramWeekModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.briririo.smarthome.devicesetting.bean.VideoProgramWeekModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the model after setBean are not observed, so setBean must be called again
        // to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean beanCheck = null;
        com.briririo.smarthome.devicesetting.bean.VideoProgramWeekModel bean = mBean;
        java.lang.String beanWeekend = null;

        // For a null bean both values stay null. beanCheck is a boxed Boolean and is passed
        // without unboxing, so a null reaches cardBackgroundColor unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (bean != null) {
                        // read bean.check
                        beanCheck = bean.getCheck();
                        // read bean.weekend
                        beanWeekend = bean.getWeekend();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mboundView0, beanCheck);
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
