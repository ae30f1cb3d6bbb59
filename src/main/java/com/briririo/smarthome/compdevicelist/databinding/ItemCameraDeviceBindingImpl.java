/*
 * Concrete binding for the camera-device row. It finds the CardView root and ten id-carrying
 * views, passes them on in the parent's field order, and handles the cameraBean variable. A
 * DeviceModel reaches mCameraBean through setCameraBean, either directly or via setVariable with
 * BR.cameraBean. The dirty flag is separate from that model: setCameraBean sets no bit and
 * requests no rebind, and executeBindings only clears the flag, so no view here reads the model.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;

public class ItemCameraDeviceBindingImpl extends ItemCameraDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this map: the snapshot image is slot 1, yet it is the seventh
        // constructor argument.
        sViewsWithIds.put(R.id.ivCameraDeviceSnapshot, 1);
        sViewsWithIds.put(R.id.tvCameraDeviceOnlineTips, 2);
        sViewsWithIds.put(R.id.llSettingBanner, 3);
        sViewsWithIds.put(R.id.ivCameraDeviceOnlineSrc, 4);
        sViewsWithIds.put(R.id.ivCameraDeviceOnlineTips, 5);
        sViewsWithIds.put(R.id.tvCameraDeviceNick, 6);
        sViewsWithIds.put(R.id.ivCameraBattery, 7);
        sViewsWithIds.put(R.id.ivCameraDeviceAdd, 8);
        sViewsWithIds.put(R.id.ivCameraDeviceEventCenter, 9);
        sViewsWithIds.put(R.id.ivCameraDeviceSetting, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemCameraDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the CardView root plus ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCameraDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the parent's argument order; for example, slot 7
        // becomes ivCameraBattery, the first argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.cameraBean is handled; the cast throws ClassCastException for a value that is
        // not a DeviceModel, while null passes through.
        if (com.briririo.smarthome.compdevicelist.BR.cameraBean == variableId) {
            setCameraBean((com.briririo.smarthome.data.DeviceModel) variable);
            return true;
        }
        // Any other id returns false, telling the caller that this binding has no such variable.
        return false;
    }

    @Override
    public void setCameraBean(@Nullable com.briririo.smarthome.data.DeviceModel CameraBean) {
        this.mCameraBean = CameraBean;
        // Notifies property-change listeners under BR.cameraBean and leaves mDirtyFlags as it is.
        notifyPropertyChanged(com.briririo.smarthome.compdevicelist.BR.cameraBean);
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
