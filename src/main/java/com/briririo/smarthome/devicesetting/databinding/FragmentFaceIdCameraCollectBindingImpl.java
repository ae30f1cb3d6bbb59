/*
 * Locates the five child views and the LinearLayout root of the face ID camera collection layout
 * and hands them to the superclass. The layout binds no variables, so a rebind pass only clears
 * the single dirty bit that invalidateAll sets.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.R;

public class FragmentFaceIdCameraCollectBindingImpl extends FragmentFaceIdCameraCollectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 5 must agree with the casts in the private constructor: 1 AutoFitTextureView,
        // 2 ImageView, 3 ConstraintLayout, 4 TextView, 5 Button.
        sViewsWithIds.put(R.id.autoTvPreview, 1);
        sViewsWithIds.put(R.id.ivRotateLens, 2);
        sViewsWithIds.put(R.id.clBottom, 3);
        sViewsWithIds.put(R.id.tvTipsForTakingPictures, 4);
        sViewsWithIds.put(R.id.btnTakePictures, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // state
    private long mDirtyFlags = -1L;

    public FragmentFaceIdCameraCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 holds the root layout and 1 to 5 hold the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFaceIdCameraCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.briririo.smarthome.devicesetting.personalityservice.camera.AutoFitTextureView) bindings[1]
                , (android.widget.Button) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // The root is the only view not listed by id; its tag is cleared once mapping is done.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here; with no variables, 0x1 only records that a pass is due.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
