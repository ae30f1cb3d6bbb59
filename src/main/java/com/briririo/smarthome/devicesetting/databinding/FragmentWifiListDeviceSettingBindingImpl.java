/*
 * Concrete binding for fragment_wifi_list_device_setting, whose root is a NestedScrollView.
 * Construction maps the view tree into five slots, casts them into the inherited fields and queues
 * a first rebind. No variables or observable fields exist, so that rebind only resets the dirty
 * flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;

public class FragmentWifiListDeviceSettingBindingImpl extends FragmentWifiListDeviceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 4 in layout order, while slot 0 holds the root, so mapBindings is
        // sized 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRecommendNetList, 1);
        sViewsWithIds.put(R.id.rvRecommendNet, 2);
        sViewsWithIds.put(R.id.llOtherNetList, 3);
        sViewsWithIds.put(R.id.rvOtherNet, 4);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentWifiListDeviceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWifiListDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 is the observable field count, which is why onFieldChange can return false
        // for every change.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[2]
            );
        // The root is taken from slot 0 and its tag is cleared before setRootTag attaches this
        // binding to the view.
        this.mboundView0 = (NestedScrollView) bindings[0];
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs on the rebind that invalidateAll scheduled; it holds the lock only to zero the flag
        // and leaves every view untouched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
