/*
 * Implements the device card binding. The constructor finds the layout's six views in one pass,
 * and after that every change goes through a bit set of dirty flags. Calling setCommonBean, or
 * setVariable with BR.commonBean, sets bit 0x1; invalidateAll sets 0x2; both schedule a rebind.
 * executeBindings later copies and clears the flags under the object lock and, if either bit was
 * set, pushes the model's values into the views. Every read and write of the flags is
 * synchronized, so a change that arrives during a bind is not lost.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briririo.smarthome.compdevicelist.BR;
import com.briririo.smarthome.devicelist.data.CommonDeviceModel;

public class ItemCommonDeviceBindingImpl extends ItemCommonDeviceBinding {

    /**
     * The layout has no included layouts and no views that need an id only, so both lookup tables
     * stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemCommonDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of views the layout marks for binding, at indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommonDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The array indexes do not follow the parameter order: 5 is
        // the battery icon, 4 the online icon, 2 and 3 the two texts. Changing an index therefore
        // swaps which view a field points to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.cvCarView.setTag(null);
        this.ivBatteryIcon.setTag(null);
        this.ivOnlineTips.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCardViewText.setTag(null);
        this.tvSubCardViewText.setTag(null);
        setRootTag(root);
        // Requests the first bind, so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x2 alone already forces a full rebind.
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
        // Only BR.commonBean is accepted; any other id returns false. A value that is not a
        // CommonDeviceModel throws ClassCastException at this cast.
        if (BR.commonBean == variableId) {
            setCommonBean((CommonDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonBean(@Nullable CommonDeviceModel CommonBean) {
        this.mCommonBean = CommonBean;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. Setting a model makes them 0x3,
            // and the next executeBindings sees 0x3 & 0x3 != 0, binds the views and leaves the
            // flags at 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen together under the lock. A setCommonBean that runs while the
        // views are being updated therefore sets its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTypeCommonBeanModelType = null;
        com.briririo.smarthome.devicelist.data.CommonDeviceModel commonBean = mCommonBean;
        java.lang.String commonBeanDeviceName = null;

        // Mask 0x3 covers both a new model and invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the name and model type stay null. The title is then bound to
                // null and the icon helper gets a null type.
                if (commonBean != null) {
                    // read commonBean.deviceName
                    commonBeanDeviceName = commonBean.getDeviceName();
                    // read commonBean.modelType
                    modelTypeCommonBeanModelType = commonBean.getModelType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The battery, online-icon and online-tip helpers each receive the whole model, which
            // may be null. The icon helper receives only the model type.
            CommonDeviceModel.UpdateBatteryUi.updateDeviceBatteryUi(this.ivBatteryIcon, commonBean);
            CommonDeviceModel.UpdateOuLineUi.updateDeviceOnLineUi(this.ivOnlineTips, commonBean);
            CommonDeviceModel.UpdateDeviceIcon.updateDeviceIcon(this.mboundView1, modelTypeCommonBeanModelType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardViewText, commonBeanDeviceName);
            CommonDeviceModel.UpdateOnLineTip.updateDeviceOnLineTips(this.tvSubCardViewText, commonBean);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonBean
        flag 1 (0x2L): null
    flag mapping end*/
}
