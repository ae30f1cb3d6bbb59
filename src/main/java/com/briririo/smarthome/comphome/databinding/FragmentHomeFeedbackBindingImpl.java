/*
 * Creates the fragment_home_feedback binding. The static table assigns the eleven view ids to
 * slots 1 to 11, and mapBindings fills a 12-slot array in one walk of the tree. The constructor
 * spreads those slots into the parent's fields and keeps the ScrollView root from slot 0
 * privately. A dirty-flag long guarded by this object's lock marks pending rebinds. With no
 * variables, executeBindings has nothing to apply and only clears it.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class FragmentHomeFeedbackBindingImpl extends FragmentHomeFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must be unique and smaller than 12, the array size used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFeedBack, 1);
        sViewsWithIds.put(R.id.llFeedbackType, 2);
        sViewsWithIds.put(R.id.tvFeedBackType, 3);
        sViewsWithIds.put(R.id.ciFeedBackType, 4);
        sViewsWithIds.put(R.id.tvProductType, 5);
        sViewsWithIds.put(R.id.ciProductType, 6);
        sViewsWithIds.put(R.id.ciFeedbackEmail, 7);
        sViewsWithIds.put(R.id.etContent, 8);
        sViewsWithIds.put(R.id.tvSelectTitle, 9);
        sViewsWithIds.put(R.id.mAttachRecyclerView, 10);
        sViewsWithIds.put(R.id.btnFeedbackSubmit, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers slot 0 for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. btnFeedbackSubmit comes
        // first yet reads slot 11, the last mapped id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step, taken after all fields are set, so the rebind it schedules starts from a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so repeated calls before the pass
        // collapse into one.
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
        // Always returns true and keeps nothing, since this layout has no variable ids.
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
