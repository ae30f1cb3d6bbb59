/*
 * Sets the title view of the child devices screen from one Integer, destination. The value 2
 * selects the bound-devices title and description strings, and any other value, null included,
 * selects the AI service strings. setDestination stores the value, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then takes and clears the flags and writes both texts to the
 * TitleTextView. No observable fields are watched: the constructor declares a count of 0, and
 * onFieldChange always returns false.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compaibox.BR;
import com.briririo.smarthome.compaibox.R;

public class FragmentAiboxChildDevicesBindingImpl extends FragmentAiboxChildDevicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 and 3 are found by id; slot 0 (the root SwipeRefreshLayout) and slot 1 (the
        // TitleTextView) are found through their binding tags.
        sViewsWithIds.put(R.id.rvAddDeviceSelectDevice, 2);
        sViewsWithIds.put(R.id.llNoData, 3);
    }
    // 0x1: destination, 0x2: rebind all
    private long mDirtyFlags = -1L;

    public FragmentAiboxChildDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the highest index used in this binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAiboxChildDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        this.swipeRefreshLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within the 0x3 mask, so a full rebind recomputes both texts even when
                // destination never changed.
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
        // destination is the only variable this layout accepts; any other id returns false.
        if (BR.destination == variableId) {
            setDestination((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDestination(@Nullable java.lang.Integer Destination) {
        this.mDestination = Destination;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.destination);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer destination = mDestination;
        java.lang.String descText = null;
        java.lang.String titleText = null;
        boolean isDeviceList = false;

        // 0x3 combines 0x1 (new destination) and 0x2 (rebind all).
        if ((dirtyFlags & 0x3L) != 0) {

            // destination 2 shows the bound device list, anything else the AI service
            isDeviceList = androidx.databinding.ViewDataBinding.safeUnbox(destination) == 2;
            // Bits 0x4 to 0x20 record which branch was taken in this local copy only; nothing
            // later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(isDeviceList) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // The strings come from the title view's own resources, so they follow the
                // configuration that view was inflated with.
                titleText = ((isDeviceList) ? (titleTextView.getResources().getString(R.string.key_aibox_bound_devices)) : (titleTextView.getResources().getString(R.string.key_ipcSettings_ai_service_title)));
                descText = ((isDeviceList) ? (titleTextView.getResources().getString(R.string.key_aibox_bound_devices_des)) : (titleTextView.getResources().getString(R.string.key_ipcSetting_ai_service_subTitle)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together on every pass that passed the mask, even if
            // destination kept its value.
            this.titleTextView.setDescText01(descText);
            this.titleTextView.setTitleText(titleText);
        }
    }
}
