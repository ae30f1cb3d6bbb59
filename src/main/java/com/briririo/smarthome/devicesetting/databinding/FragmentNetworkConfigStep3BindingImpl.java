/*
 * Binds the third network-configuration screen to a ConfigStep3ViewModel and a ClickProxy. It
 * pushes the view model's SSID, password and input-filter LiveData into two CardViewCommonItem
 * inputs. Two inverse listeners write the user's edits back into the SSID and password LiveData.
 * Setters and LiveData observers record pending work as bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and runs only the blocks whose masks
 * they hit. The three click callbacks carry source ids 1 to 3 and all route into
 * _internalCallbackOnClick, which reads mClick at the moment of the click.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

/**
 * Implements the callback listener so each OnClickListener built in the constructor can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentNetworkConfigStep3BindingImpl extends FragmentNetworkConfigStep3Binding implements com.briririo.smarthome.devicesetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so each id is given a slot in the
        // bindings array (7 to 9); the constructor casts those slots to the title, the icon card
        // and the input row.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.flWiFiInputIcon, 8);
        sViewsWithIds.put(R.id.llWiFiInputWiFi, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener ciWifiPasswordnetConfigInputPasswdAttrChanged = new InverseBindingListener() {
        // Password half of the two-way binding: when the password input reports a change, this
        // reads the text back through getPasswd and stores it in vm.mPasswd. If the view model or
        // its LiveData is null, the edit is dropped. Setting the LiveData can fire its observer,
        // which marks flag 0x1, so a later pass writes the value into the same view again.
        @Override
        public void onChange() {
            // Inverse of VM.mPasswd.getValue()
            //         is VM.mPasswd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.getPasswd(ciWifiPassword);
            // localize variables for thread safety
            // VM != null
            boolean vmJavaLangObjectNull = false;
            // VM
            com.briririo.smarthome.devicesetting.network.ConfigStep3ViewModel vm = mVm;
            // VM.mPasswd
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswd = null;
            // VM.mPasswd != null
            boolean vmPasswdJavaLangObjectNull = false;
            // VM != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmPasswd = vm.getMPasswd();
                // VM.mPasswd != null
                vmPasswdJavaLangObjectNull = (vmPasswd) != (null);
                if (vmPasswdJavaLangObjectNull) {

                    vmPasswd.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener ciWifiSSIDnetConfigInputSSidAttrChanged = new InverseBindingListener() {
        // Same two-way path for the SSID: the text from getSsid goes into vm.mSSid, and it is
        // dropped when the view model or the LiveData is null.
        @Override
        public void onChange() {
            // Inverse of VM.mSSid.getValue()
            //         is VM.mSSid.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.getSsid(ciWifiSSID);
            // localize variables for thread safety
            // VM.mSSid != null
            boolean vmSSidJavaLangObjectNull = false;
            // VM != null
            boolean vmJavaLangObjectNull = false;
            // VM
            com.briririo.smarthome.devicesetting.network.ConfigStep3ViewModel vm = mVm;
            // VM.mSSid
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSSid = null;
            // VM != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmSSid = vm.getMSSid();
                // VM.mSSid != null
                vmSSidJavaLangObjectNull = (vmSSid) != (null);
                if (vmSSidJavaLangObjectNull) {

                    vmSSid.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into a 10-slot array, indexes 0 to 9, using layout
     * tags and sViewsWithIds; the private constructor then takes its views from that array.
     */
    public FragmentNetworkConfigStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNetworkConfigStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the LiveData ids 0 to 2 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (com.briririo.smarthome.base.wiget.CardViewCommonItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CardViewCommonItem) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            );
        // The tags were only needed for mapBindings to find the views, so they are cleared once
        // the views are held.
        this.btWifiNext.setTag(null);
        this.ciWifiPassword.setTag(null);
        this.ciWifiSSID.setTag(null);
        this.clWiFiInputContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHelpLink.setTag(null);
        this.tvSkipToWifiList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 3);
        // Source ids as wired in the full-invalidate block of executeBindings: mCallback5 is 3 for
        // the help link, mCallback3 is 1 for the skip link, and mCallback4 is 2 for the next
        // button.
        mCallback3 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x20, so the first pass attaches the listeners and reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because every mask in executeBindings includes 0x20, so
                // 0x20 alone selects all blocks and any other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 for click, even though no binding
            // block reads that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout doesn't declare, so the caller can tell the variable
        // was not applied; a value of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.briririo.smarthome.devicesetting.network.ConfigStep3ViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.briririo.smarthome.devicesetting.network.ConfigStep3Fragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep3ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three LiveData masks. A new view model therefore makes the next
            // pass re-read and re-register mPasswd, mInputFilters and mSSid, while the 0x20
            // listener block is not rerun.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep3Fragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, because the click callbacks read mClick when
            // a click happens; the new proxy takes effect without any view being rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the password, 1 for
        // the input filters and 2 for the SSID, mapped to flag bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPasswd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMInputFilters((androidx.lifecycle.MutableLiveData<android.text.InputFilter[]>) object, fieldId);
            case 2 :
                return onChangeVmMSSid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPasswd(androidx.lifecycle.MutableLiveData<java.lang.String> VmMPasswd, int fieldId) {
        // Only a whole-object change counts; any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMInputFilters(androidx.lifecycle.MutableLiveData<android.text.InputFilter[]> VmMInputFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSSid(androidx.lifecycle.MutableLiveData<java.lang.String> VmMSSid, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMPasswdGetValue = null;
        android.text.InputFilter[] vmMInputFiltersGetValue = null;
        java.lang.String vmMSSidGetValue = null;
        com.briririo.smarthome.devicesetting.network.ConfigStep3ViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMPasswd = null;
        com.briririo.smarthome.devicesetting.network.ConfigStep3Fragment.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<android.text.InputFilter[]> vmMInputFilters = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMSSid = null;

        // 0x29 means a full invalidate, a new view model or a password change. Example: if only
        // mSSid changed, dirtyFlags is 0x4, which misses 0x29 and 0x2a and hits only 0x2c.
        if ((dirtyFlags & 0x29L) != 0) {
            if (vm != null) {
                // read VM.mPasswd
                vmMPasswd = vm.getMPasswd();
            }
            // Runs even when vmMPasswd is null, so the observer on an earlier view model's
            // LiveData is replaced; changes to the new LiveData come back through onFieldChange as
            // local field 0.
            updateLiveDataRegistration(0, vmMPasswd);

            if (vmMPasswd != null) {
                // read VM.mPasswd.getValue()
                vmMPasswdGetValue = vmMPasswd.getValue();
            }
        }
        // Same pattern for the input filters: local field 1, bit 0x2.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (vm != null) {
                // read VM.mInputFilters
                vmMInputFilters = vm.getMInputFilters();
            }
            updateLiveDataRegistration(1, vmMInputFilters);

            if (vmMInputFilters != null) {
                // read VM.mInputFilters.getValue()
                vmMInputFiltersGetValue = vmMInputFilters.getValue();
            }
        }
        // Same pattern for the SSID: local field 2, bit 0x4.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (vm != null) {
                // read VM.mSSid
                vmMSSid = vm.getMSSid();
            }
            updateLiveDataRegistration(2, vmMSSid);

            if (vmMSSid != null) {
                // read VM.mSSid.getValue()
                vmMSSidGetValue = vmMSSid.getValue();
            }
        }
        // The listeners and the soft-keyboard setting are attached only on a full invalidate; a
        // change to vm or click doesn't rerun this block.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btWifiNext.setOnClickListener(mCallback4);
            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.setPasswdListener(this.ciWifiPassword, ciWifiPasswordnetConfigInputPasswdAttrChanged);
            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.setSSidListener(this.ciWifiSSID, ciWifiSSIDnetConfigInputSSidAttrChanged);
            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.onSoftKeyboard(this.clWiFiInputContainer, true);
            this.tvHelpLink.setOnClickListener(mCallback5);
            this.tvSkipToWifiList.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs before setPasswd in the same pass, so when both are dirty the filters are in
            // place before the password value is written; it receives null when the view model or
            // its filters are missing.
            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.passwordInputFilters(this.ciWifiPassword, vmMInputFiltersGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The value is null when vm, its LiveData or the stored value is null, and it is
            // passed on unchanged.
            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.setPasswd(this.ciWifiPassword, vmMPasswdGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.setSsid(this.ciWifiSSID, vmMSSidGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.briririo.smarthome.devicesetting.network.ConfigStep3Fragment.ClickProxy click = mClick;



        // Dispatches on the source id fixed at construction: 3 for the help link, 1 for the skip
        // link, and 2 for the next button, which also passes along the clicked view. With no
        // ClickProxy set, a click does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // click.help()
                    click.help();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // click.toWiFiList()
                    click.toWiFiList();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // click.toNext(callbackArg_0)
                    click.toNext(callbackArg_0);
                }
                break;
            }
        }
    }
    // callbacks
    private final com.briririo.smarthome.devicesetting.generated.callback.OnClickListener mCallback5;
    private final com.briririo.smarthome.devicesetting.generated.callback.OnClickListener mCallback3;
    private final com.briririo.smarthome.devicesetting.generated.callback.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mPasswd
        flag 1 (0x2L): vm.mInputFilters
        flag 2 (0x4L): vm.mSSid
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
