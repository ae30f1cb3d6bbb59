/*
 * Builds the remove-verify-code binding from a 6-slot array filled by mapBindings. The root
 * RelativeLayout sits at slot 0, and the views with ids sit at slots 1 to 5 in the order
 * sViewsWithIds assigns. With no variables, includes or observed fields, the binding pass has
 * nothing to push into views and only clears its flag.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public class FragmentAegisRemoveVerifyCodeBindingImpl extends FragmentAegisRemoveVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist here, so mapBindings creates no nested bindings.
        sIncludes = null;
        // The id to slot table: titleTextView 1, llInputVerifyCode 2, ciActivateCode 3,
        // tvGetCaptcha 4, btnRemovePassword 5. Changing a number means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.llInputVerifyCode, 2);
        sViewsWithIds.put(R.id.ciActivateCode, 3);
        sViewsWithIds.put(R.id.tvGetCaptcha, 4);
        sViewsWithIds.put(R.id.btnRemovePassword, 5);
    }

    public FragmentAegisRemoveVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAegisRemoveVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes btnRemovePassword first, so slot 5 is passed before slot 3, slot 2 and
        // so on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag that marked the root for mapBindings.
        this.rlAegisRemoveVerifyCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because no variable has its own bit.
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
        // Only this binding's flag matters, as there are no contained bindings.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so the pass ends after clearing the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
