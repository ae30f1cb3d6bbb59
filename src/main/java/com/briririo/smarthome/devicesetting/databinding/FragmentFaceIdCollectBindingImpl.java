/*
 * Resolves the four child views of the face ID collection layout by id, under a ScrollView root,
 * and passes them to the superclass. The layout has no variables, so one dirty bit only tracks
 * whether a pass is pending.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.R;

public class FragmentFaceIdCollectBindingImpl extends FragmentFaceIdCollectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: 1 TitleTextView, 2
        // ImageView, 3 LinearLayout, 4 Button.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.iv_face_scan, 2);
        sViewsWithIds.put(R.id.ll_face_fullright, 3);
        sViewsWithIds.put(R.id.btnStartCollect, 4);
    }

    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // state
    private long mDirtyFlags = -1L;

    public FragmentFaceIdCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the ScrollView root and 1 to 4 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFaceIdCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
        );
        // A root of any type other than ScrollView fails this cast, so changing the layout's root
        // element requires changing this field.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Starts with bit 0x1 set, so a first pass is reported as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view here takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
