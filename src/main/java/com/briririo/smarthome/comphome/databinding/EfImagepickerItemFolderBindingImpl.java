/*
 * Connects the folder item layout, rooted in a SquareFrameLayout, to the image and two text views
 * declared by its base class. The constructor collects four views in one mapBindings pass and
 * hands three of them to the base. It keeps the root in a private field, then records itself on
 * the root and marks itself dirty. With no variables or observed fields, a rebind only clears the
 * dirty flag.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class EfImagepickerItemFolderBindingImpl extends EfImagepickerItemFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 belongs to the root, so the three mapped ids take indexes 1 to 3 in the order
        // listed.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
    }
    @NonNull
    private final com.esafirm.imagepicker.view.SquareFrameLayout mboundView0;

    public EfImagepickerItemFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0, then image, tv_name and tv_number in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EfImagepickerItemFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.esafirm.imagepicker.view.SquareFrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones value that mDirtyFlags received just after the super call is replaced by
        // 0x1 here. requestRebind then queues executeBindings.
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
        // Reports success for any variable id without storing anything.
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
