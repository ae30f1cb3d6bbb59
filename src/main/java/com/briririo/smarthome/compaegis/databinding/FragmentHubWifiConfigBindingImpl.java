/*
 * Binds the Wi-Fi configuration layout. One mapBindings pass locates the root ScrollView in slot 0
 * and eleven child views in slots 1 to 11. The constructor hands the children to the superclass in
 * its parameter order, tags the root, and requests the first rebind. Rebinding state is a single
 * dirty word guarded by the instance lock; a pass clears it and binds nothing else.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compaegis.R;

public class FragmentHubWifiConfigBindingImpl extends FragmentHubWifiConfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are numbered by the order of the put calls, starting at 1 because slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llWiFiConfigContainer, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.llGatewayWifiConfigIcon, 3);
        sViewsWithIds.put(R.id.ivNetworkStatusStatus, 4);
        sViewsWithIds.put(R.id.llGatewayWifiConfigWifiInput, 5);
        sViewsWithIds.put(R.id.ciWifiSSID, 6);
        sViewsWithIds.put(R.id.tvSkipToWifiList, 7);
        sViewsWithIds.put(R.id.pBWifiLoading, 8);
        sViewsWithIds.put(R.id.ciWifiPassword, 9);
        sViewsWithIds.put(R.id.btnHubConfigWifiSave, 10);
        sViewsWithIds.put(R.id.tvHelp, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHubWifiConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHubWifiConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example,
        // ciWifiPassword reads bindings[9] and comes before ciWifiSSID, which reads bindings[6]. A
        // wrong index here would pass a view of the wrong type or the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[9]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the root with this binding before invalidateAll requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole binding as stale; the exact bit matters only in that it is
                // nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones starting value, so pending work is reported from
            // construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing, because this class defines no variable
        // fields.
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
            // Clearing the flags is all a pass does, so repeated passes have no effect on the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
