/*
 * Resolves the four views of the new-event filtering layout into the base class fields and binds
 * no data, since it has no variables and no observed fields. mapBindings finds the views once
 * using sViewsWithIds. The root is then tagged with this binding, and invalidateAll schedules a
 * first pass. That pass only clears mDirtyFlags, after which hasPendingBindings returns false.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public class FragmentWorkModeNewEventFilteringBindingImpl extends FragmentWorkModeNewEventFilteringBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1L, every bit set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 4, and slot 0 is the root; this is why mapBindings is given an
        // array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.humanFilterSwitch, 2);
        sViewsWithIds.put(R.id.moveOnFilterSwitch, 3);
        sViewsWithIds.put(R.id.btnNewEventFilterNext, 4);
    }

    public FragmentWorkModeNewEventFilteringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentWorkModeNewEventFilteringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (MyCardView) bindings[2]
            , (MyCardView) bindings[3]
            , (TitleTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store, yet the method reports true for every id it is given.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any non-zero value keeps hasPendingBindings true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the base class, so this has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view, because nothing in the layout is
            // bound to data.
            mDirtyFlags = 0;
        }
    }
}
