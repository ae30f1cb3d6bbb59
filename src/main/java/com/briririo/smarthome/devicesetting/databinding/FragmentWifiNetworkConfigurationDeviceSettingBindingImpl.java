/*
 * Concrete binding for fragment_wifi_network_configuration_device_setting, rooted at a
 * NestedScrollView. mapBindings fills an eight-slot array from the id table, and the private
 * constructor hands slots 1 to 7 to the parent in its argument order while keeping slot 0 as the
 * root. invalidateAll then queues one rebind. No variables or observable fields are declared, so
 * setVariable, onFieldChange and executeBindings make no view updates.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public class FragmentWifiNetworkConfigurationDeviceSettingBindingImpl extends FragmentWifiNetworkConfigurationDeviceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the puts here, for example llNetworkConfig at 1 and
        // btnSaveWifi at 7. Adding an id needs a new slot, a larger array size and a matching
        // constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNetworkConfig, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.flWiFiInputIcon, 3);
        sViewsWithIds.put(R.id.ciWifiSSID, 4);
        sViewsWithIds.put(R.id.tvSkipToWifiList, 5);
        sViewsWithIds.put(R.id.ciWifiPassword, 6);
        sViewsWithIds.put(R.id.btnSaveWifi, 7);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentWifiNetworkConfigurationDeviceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root's slot 0 plus the seven id slots, 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWifiNetworkConfigurationDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout's view types; a view of a different type in the layout
        // would raise ClassCastException here.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (CommonItem) bindings[6]
            , (CommonItem) bindings[4]
            , (CardView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TitleTextView) bindings[2]
            , (Button) bindings[5]
            );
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
