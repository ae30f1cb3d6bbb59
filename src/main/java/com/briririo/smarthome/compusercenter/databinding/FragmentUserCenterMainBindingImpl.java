/*
 * A concrete binding for the user-center main layout. The layout declares no variables or
 * expressions, so the class only finds views and keeps the dirty-flag bookkeeping the base class
 * asks for. A static table maps each view id to a slot in the array that mapBindings fills from
 * the view tree, with slot 0 holding the root ScrollView. The public constructor builds that
 * array, and the private one casts each slot into the matching superclass field. It then tags the
 * root and requests a first pass. That pass only clears the flags, since nothing is written into
 * the views.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.compusercenter.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentUserCenterMainBindingImpl extends FragmentUserCenterMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor. For example,
        // R.id.btnLogOut maps to slot 10, which is cast to Button and passed as btnLogOut.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserHeadIcon, 1);
        sViewsWithIds.put(R.id.llItemLayer, 2);
        sViewsWithIds.put(R.id.ciAccount, 3);
        sViewsWithIds.put(R.id.ciBindPhone, 4);
        sViewsWithIds.put(R.id.ciBindEmail, 5);
        sViewsWithIds.put(R.id.ciNickname, 6);
        sViewsWithIds.put(R.id.ciArea, 7);
        sViewsWithIds.put(R.id.ciUpdatePwd, 8);
        sViewsWithIds.put(R.id.ciFaceId, 9);
        sViewsWithIds.put(R.id.btnLogOut, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentUserCenterMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root at 0, plus the ten ids above at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (CommonItem) bindings[3]
            , (CommonItem) bindings[7]
            , (CommonItem) bindings[5]
            , (CommonItem) bindings[4]
            , (CommonItem) bindings[9]
            , (CommonItem) bindings[6]
            , (CommonItem) bindings[8]
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears whatever tag the inflated root carries. setRootTag then links this binding to the
        // root, so the binding can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the one flag bit this class ever sets. Any nonzero value counts as
                // pending.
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
        // No variables exist, so nothing is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, under the same lock that invalidateAll uses. No view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
