/*
 * Binds the image item layout, rooted in a SquareFrameLayout, to the indicator, image and alpha
 * views held by its base class. One mapBindings pass fills four slots, and the private constructor
 * casts three of them into the base in the base's parameter order. It keeps the root privately,
 * records itself on the root and sets one dirty bit. executeBindings clears that bit and touches
 * no views.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class EfImagepickerItemImageBindingImpl extends EfImagepickerItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_view takes 1, view_alpha 2 and the indicator 3; index 0 is kept for the root.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.view_alpha, 2);
        sViewsWithIds.put(R.id.ef_item_file_type_indicator, 3);
    }
    @NonNull
    private final com.esafirm.imagepicker.view.SquareFrameLayout mboundView0;

    public EfImagepickerItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EfImagepickerItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] comes first because the base takes the indicator first.
        // R.id.ef_item_file_type_indicator maps to 3 in the table, so that view fills
        // efItemFileTypeIndicator.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (com.esafirm.imagepicker.view.SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every dirty bit; this narrows them to 0x1 and
        // schedules a rebind.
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
        return true;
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
