/*
 * Concrete binding for the face ID import row. setBean records the bean, sets flag 0x1 and
 * requests a rebind. executeBindings reads isSelect and faceName to drive ivAtHomeSelected's
 * background and the name text. The image view is captured for callers but receives no binding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class RecyclerItemFaceIdImportBindingImpl extends RecyclerItemFaceIdImportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // image has no binding tag, so mapBindings finds it by id and stores it at index 3, after
        // the tagged views at indices 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RecyclerItemFaceIdImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is the name text, 2 is the selection image and 3 is the
        // image found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItemFaceIdImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the tagged views have their tags cleared; image was found by id and keeps its tag.
        this.ivAtHomeSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first bind runs with a null bean, giving a false selection and null text until
        // setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so the next pass rebinds both views.
                mDirtyFlags = 0x2L;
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
        // Only the bean variable is accepted; any other id returns false.
        if (BR.bean == variableId) {
            setBean((com.briririo.smarthome.data.faceid.FaceIDImportDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.briririo.smarthome.data.faceid.FaceIDImportDataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bean need another setBean
        // call to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean beanIsSelect = null;
        boolean beanIsSelectSafeUnbox = false;
        java.lang.String beanFaceName = null;
        com.briririo.smarthome.data.faceid.FaceIDImportDataBean bean = mBean;

        // For a null bean, or a null isSelect, safeUnbox turns the missing value into false. The
        // selection background therefore gets false and the name text gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (bean != null) {
                        // read bean.isSelect
                        beanIsSelect = bean.isSelect();
                        // read bean.faceName
                        beanFaceName = bean.getFaceName();
                    }


                    // read safeUnbox(bean.isSelect)
                    beanIsSelectSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(beanIsSelect);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindBackground receives a primitive boolean, unlike the boxed value used for the
            // week card.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.bindBackground(this.ivAtHomeSelected, beanIsSelectSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanFaceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
