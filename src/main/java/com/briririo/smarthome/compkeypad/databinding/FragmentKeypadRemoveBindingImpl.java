/*
 * Concrete binding for the keypad removal layout. It finds the layout's views by id, stores them
 * in the base-class fields and keeps a one-bit dirty flag. mapBindings fills a five-slot array,
 * where slot 0 is the root LinearLayout and slots 1 to 4 come from sViewsWithIds. The private
 * constructor casts each slot and passes it on. No data is bound, so executeBindings only clears
 * the flag that invalidateAll set.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public class FragmentKeypadRemoveBindingImpl extends FragmentKeypadRemoveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array. For example, tvKeypadKey maps to 2, so
        // bindings[2] is cast to TextView and passed as the fourth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.tvKeypadKey, 2);
        sViewsWithIds.put(R.id.btnGetKeypadKey, 3);
        sViewsWithIds.put(R.id.tvRemoveKeypad, 4);
    }

    public FragmentKeypadRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentKeypadRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // llKeypadRemove takes bindings[0], which is the root itself, and that is why it has no
        // entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // llKeypadRemove is the root view here, so its tag is cleared before setRootTag stores
        // this binding on it.
        this.llKeypadRemove.setTag(null);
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
            // Returns true from construction until the first executeBindings, because the flag
            // starts as all ones and invalidateAll leaves it at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and stores no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is reset the flag, because no view property is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
