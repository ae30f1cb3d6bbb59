/*
 * Binds the fourth configuration screen to a ConfigStep4ViewModel and two RecyclerView adapters.
 * The view model's mRecList and mNotRecList LiveData are submitted to rvRecommendNet and
 * rvOtherNet, and mNotRecVisible drives a card through netConfigVisible. Setters and LiveData
 * observers set bits in mDirtyFlags and request a rebind; executeBindings takes and clears them
 * under the lock and applies only the blocks their masks hit. Adapters and lists have separate
 * bits, so swapping an adapter doesn't resubmit a list, and a list change doesn't reset an
 * adapter.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentNetworkConfigStep4BindingImpl extends FragmentNetworkConfigStep4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // llNotRecommendList has an id but no binding expression, so it is given slot 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.llNotRecommendList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;

    public FragmentNetworkConfigStep4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, holding the root, rvRecommendNet, the card, rvOtherNet and
        // llNotRecommendList, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNetworkConfigStep4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed LiveData fields, local ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The card at slot 2 has no id, so it is held here; it is the target of netConfigVisible
        // in executeBindings.
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvOtherNet.setTag(null);
        this.rvRecommendNet.setTag(null);
        setRootTag(root);
        // Sets 0x40, which every mask in executeBindings includes, so the first pass applies every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x40 alone already selects every block.
                mDirtyFlags = 0x40L;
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
        // Unknown ids fall through and return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.briririo.smarthome.devicesetting.network.ConfigStep4ViewModel) variable);
        }
        else if (BR.recAdapter == variableId) {
            setRecAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.notRecAdapter == variableId) {
            setNotRecAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep4ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in the three LiveData masks but not in 0x50 or 0x60, so a new view model
            // makes the next pass re-read the lists and visibility and resubmit the lists, while
            // the adapters stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setRecAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RecAdapter) {
        this.mRecAdapter = RecAdapter;
        synchronized(this) {
            // Example: a pass with only 0x10 set hits just mask 0x50, so rvRecommendNet gets the
            // new adapter but its list is not resubmitted in that pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.recAdapter);
        super.requestRebind();
    }
    public void setNotRecAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter NotRecAdapter) {
        this.mNotRecAdapter = NotRecAdapter;
        synchronized(this) {
            // Bit 0x20 hits only mask 0x60, which sets the adapter of rvOtherNet.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.notRecAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match updateLiveDataRegistration: 0 for visibility, 1 for mNotRecList and 2
        // for mRecList, mapped to bits 0x1, 0x2 and 0x4; only BR._all changes set them.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMNotRecVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMNotRecList((androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.blemodule.model.X1WiFiListResp>>) object, fieldId);
            case 2 :
                return onChangeVmMRecList((androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.blemodule.model.X1WiFiListResp>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMNotRecVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMNotRecVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMNotRecList(androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.blemodule.model.X1WiFiListResp>> VmMNotRecList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMRecList(androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.blemodule.model.X1WiFiListResp>> VmMRecList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes made during this pass set fresh bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmMNotRecVisibleGetValueInt = 0;
        java.util.List<com.briririo.blemodule.model.X1WiFiListResp> vmMNotRecListGetValue = null;
        java.lang.Integer vmMNotRecVisibleGetValue = null;
        com.briririo.smarthome.devicesetting.network.ConfigStep4ViewModel vm = mVm;
        java.util.List<com.briririo.blemodule.model.X1WiFiListResp> vmMRecListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.blemodule.model.X1WiFiListResp>> vmMNotRecList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMNotRecVisible = null;
        androidx.recyclerview.widget.RecyclerView.Adapter recAdapter = mRecAdapter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.blemodule.model.X1WiFiListResp>> vmMRecList = null;
        androidx.recyclerview.widget.RecyclerView.Adapter notRecAdapter = mNotRecAdapter;

        if ((dirtyFlags & 0x49L) != 0) {
            if (vm != null) {
                // read VM.mNotRecVisible
                vmMNotRecVisible = vm.getMNotRecVisible();
            }
            // Registers even when the LiveData is null, which replaces any observer left on an
            // earlier view model's LiveData.
            updateLiveDataRegistration(0, vmMNotRecVisible);

            // With no view model, no LiveData or a null value, the boxed value stays null;
            // safeUnbox turns it into 0, and netConfigVisible then receives 0.
            if (vmMNotRecVisible != null) {
                // read VM.mNotRecVisible.getValue()
                vmMNotRecVisibleGetValue = vmMNotRecVisible.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(VM.mNotRecVisible.getValue())
            vmMNotRecVisibleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmMNotRecVisibleGetValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (vm != null) {
                // read VM.mNotRecList
                vmMNotRecList = vm.getMNotRecList();
            }
            updateLiveDataRegistration(1, vmMNotRecList);

            if (vmMNotRecList != null) {
                // read VM.mNotRecList.getValue()
                vmMNotRecListGetValue = vmMNotRecList.getValue();
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            if (vm != null) {
                // read VM.mRecList
                vmMRecList = vm.getMRecList();
            }
            updateLiveDataRegistration(2, vmMRecList);

            if (vmMRecList != null) {
                // read VM.mRecList.getValue()
                vmMRecListGetValue = vmMRecList.getValue();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.netConfigVisible(this.mboundView2, vmMNotRecVisibleGetValueInt);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // For each RecyclerView, setAdapter runs before its submitList in the same pass, so on
            // a full invalidate the adapter is in place before the list is submitted.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.rvOtherNet, notRecAdapter);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // A null list is passed on when the view model, its LiveData or the value is missing.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.rvOtherNet, vmMNotRecListGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.rvRecommendNet, recAdapter);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.rvRecommendNet, vmMRecListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mNotRecVisible
        flag 1 (0x2L): vm.mNotRecList
        flag 2 (0x4L): vm.mRecList
        flag 3 (0x8L): vm
        flag 4 (0x10L): recAdapter
        flag 5 (0x20L): notRecAdapter
        flag 6 (0x40L): null
    flag mapping end*/
}
