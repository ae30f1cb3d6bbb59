/*
 * Implements the storage layout's binding, which has no variables. mapBindings fills three slots:
 * the root FrameLayout at 0, found by tag, and the two views listed by id. The two listed views go
 * to the base class, and the frame is kept in a private field. The dirty flags only report pending
 * work: invalidateAll sets bit 0x1, and executeBindings clears it, so hasPendingBindings stays
 * true until the first pass runs.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compaibox.R;

public class FragmentAiboxStorageBindingImpl extends FragmentAiboxStorageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 1 and 2 are listed; slot 0 is the root found through its binding tag.
        sViewsWithIds.put(R.id.llNoData, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    /**
     * Kept only in this class because the base type declares no field for the root frame.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public FragmentAiboxStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAiboxStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The tag only marked the view for mapBindings, so it is reset once the view is held in a
        // field.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares no observable fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Java runs field initializers before the constructor body whatever their position in the
     * class, so this all-ones value is already set when invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
