/*
 * Fills one invitation row from its ShareModel. setBean, or setVariable with BR.bean, stores the
 * model, sets dirty flag 0x1 and asks for a rebind. executeBindings later takes and clears the
 * flags under the lock and reads type, deviceName and owner once. It then pushes them into the
 * icon, name and inviter views through InviteManageBindingAdapterKt and TextViewBindingAdapter.
 * mapBindings fills a six-slot array: slots 1 to 3 are the bound views, and 4 and 5 are the
 * buttons.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.BR;
import com.briririo.smarthome.comphome.R;

/**
 * Binds a ShareModel: the invitation type's icon (inviteTypeImg), the device or family name, and
 * the inviter line (inviteTypeStr with the owner).
 */
public class RecyclerItemHomeInviteManageBindingImpl extends RecyclerItemHomeInviteManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnInviteRefuse, 4);
        sViewsWithIds.put(R.id.btnInviteAccept, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public RecyclerItemHomeInviteManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerItemHomeInviteManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: accept is slot 5, refuse 4, from 3
        // and name 2. Swapping two indexes would hand a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInviteFrom.setTag(null);
        this.tvInviteName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. Any nonzero value makes executeBindings rewrite
                // every view, because both checks there test 0x3.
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
        if (BR.bean == variableId) {
            setBean((com.briririo.smarthome.data.ShareModel) variable);
        }
        else {
            // An unknown variable id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.briririo.smarthome.data.ShareModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is ORed in, so a flag already set by invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // This only schedules a pass. Setting bean twice before the pass runs still binds just the
        // latest model, because executeBindings reads mBean at that time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside one lock means a setBean that lands during this pass
            // sets the flag again, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.data.ShareModel Bean = this.mBean;
        // With a null bean these defaults still reach the views: inviteTypeImg gets 0 and the name
        // is set to null.
        int beanType = 0;
        java.lang.String beanDeviceName = null;
        java.lang.String beanOwner = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Bean != null) {
                    // read bean.type
                    beanType = Bean.getType();
                    // read bean.deviceName
                    beanDeviceName = Bean.getDeviceName();
                    // read bean.owner
                    beanOwner = Bean.getOwner();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.briririo.smarthome.comphome.messagecenter.InviteManageBindingAdapterKt.inviteTypeImg(this.mboundView1, beanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteName, beanDeviceName);
            // With a null bean, tvInviteFrom is not rewritten and keeps the text of the last model
            // bound to this row.
            if (Bean != null) {
                com.briririo.smarthome.comphome.messagecenter.InviteManageBindingAdapterKt.inviteTypeStr(this.tvInviteFrom, beanType, beanOwner);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
