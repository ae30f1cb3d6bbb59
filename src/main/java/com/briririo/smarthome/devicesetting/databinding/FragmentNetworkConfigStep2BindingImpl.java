/*
 * Keeps the second network-setup screen in step with its view model: five LiveData values drive
 * the error panel's visibility, the status image and three texts, and two click listeners forward
 * retry and help taps to the click proxy. Changes reach the views through mDirtyFlags under the
 * instance lock: invalidateAll assigns the full-refresh bit, while setVm, setClick and the five
 * onChange handlers OR in their own bits. executeBindings takes and clears the bits, re-registers
 * observers on whichever LiveData the current view model returns, then reads values and updates
 * only the views whose mask matches.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentNetworkConfigStep2BindingImpl extends FragmentNetworkConfigStep2Binding implements com.briririo.smarthome.devicesetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title and the retry card are found by id; they take slots 7 and 8 after the
        // seven tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.cvRetry, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    public FragmentNetworkConfigStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, six bound views at 1 to 6, and the two id-only views at 7 and
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNetworkConfigStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per watched LiveData; their ids 0 to 4 match the cases in
        // onFieldChange and the first argument of each updateLiveDataRegistration call.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.flAddBleSearchError.setTag(null);
        this.ivAddBleInitPic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddBleRetry.setTag(null);
        this.tvAddBleSearchErrorCode.setTag(null);
        this.tvAddBleSearchErrorTips.setTag(null);
        this.tvHelp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask in executeBindings, e.g.
                // 0x80 & 0xa1 is non-zero, so every view is recomputed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData emit not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave state untouched and return false; a value of the wrong class for vm or
        // click throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.briririo.smarthome.devicesetting.network.ConfigStep2ViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep2ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in all five LiveData masks, so a new view model makes executeBindings fetch
            // and re-observe every LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x40 lies outside 0xbf and every other mask, so a new proxy alters no view; it still
            // takes effect because the listeners read mClick when tapped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when a watched LiveData emits; localFieldId is the id passed to
        // updateLiveDataRegistration, so each case casts to the type registered under that id, and
        // ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMErrorCodeMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsSearchErrorShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmBleAnimDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeVmMRetryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMErrorCodeMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMErrorCodeMsg, int fieldId) {
        // Only BR._all counts as a change; returning true asks the base class to rebind, and bit
        // 0x1 later limits the pass to the error-code text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSearchErrorShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmIsSearchErrorShow, int fieldId) {
        // Bit 0x2 later refreshes only the error panel's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBleAnimDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> VmBleAnimDrawable, int fieldId) {
        // Bit 0x4 later refreshes only the status image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMRetryText(androidx.lifecycle.MutableLiveData<java.lang.String> VmMRetryText, int fieldId) {
        // Bit 0x8 later refreshes only the retry text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMErrorMsg, int fieldId) {
        // Bit 0x10 later refreshes only the error-tips text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMErrorCodeMsgGetValue = null;
        java.lang.Integer vmIsSearchErrorShowGetValue = null;
        com.briririo.smarthome.devicesetting.network.ConfigStep2ViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> vmBleAnimDrawable = null;
        int vmIsSearchErrorShowViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMRetryText = null;
        java.lang.String vmMRetryTextGetValue = null;
        android.graphics.drawable.Drawable vmBleAnimDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMErrorMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMErrorCodeMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmIsSearchErrorShow = null;
        java.lang.String vmMErrorMsgGetValue = null;
        com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy click = mClick;

        // 0xbf covers every bit except click's 0x40, so when only click is dirty the whole read
        // phase is skipped.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Each mask is full refresh (0x80) plus vm (0x20) plus one LiveData bit; example: an
            // error-code emit sets 0x1, 0x1 & 0xa1 is non-zero while 0x1 & 0xa2 is zero, so only
            // this block and the error-code text update run.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vm != null) {
                        // read vm.mErrorCodeMsg
                        vmMErrorCodeMsg = vm.getMErrorCodeMsg();
                    }
                    // Moves observation under id 0 to the LiveData just fetched; with a null view
                    // model it receives null and observation under that id stops.
                    updateLiveDataRegistration(0, vmMErrorCodeMsg);
                }
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (vm != null) {
                        // read vm.isSearchErrorShow
                        vmIsSearchErrorShow = vm.isSearchErrorShow();
                    }
                    updateLiveDataRegistration(1, vmIsSearchErrorShow);
                }
            if ((dirtyFlags & 0xa4L) != 0) {
                    if (vm != null) {
                        // read vm.bleAnimDrawable
                        vmBleAnimDrawable = vm.getBleAnimDrawable();
                    }
                    updateLiveDataRegistration(2, vmBleAnimDrawable);
                }
            if ((dirtyFlags & 0xa8L) != 0) {
                    if (vm != null) {
                        // read vm.mRetryText
                        vmMRetryText = vm.getMRetryText();
                    }
                    updateLiveDataRegistration(3, vmMRetryText);
                }
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (vm != null) {
                        // read vm.mErrorMsg
                        vmMErrorMsg = vm.getMErrorMsg();
                    }
                    updateLiveDataRegistration(4, vmMErrorMsg);
                }


            // Values are read only after all registrations; a null LiveData leaves its value null,
            // so the bound text ends up empty.
            if ((dirtyFlags & 0xa1L) != 0) {

                        if (vmMErrorCodeMsg != null) {
                            // read vm.mErrorCodeMsg.getValue()
                            vmMErrorCodeMsgGetValue = vmMErrorCodeMsg.getValue();
                        }
                }
            // safeUnbox turns a null Integer into 0, and the number goes straight to
            // setVisibility, so 0 or null shows the panel (View.VISIBLE) and 8 hides it
            // (View.GONE).
            if ((dirtyFlags & 0xa2L) != 0) {

                        if (vmIsSearchErrorShow != null) {
                            // read vm.isSearchErrorShow.getValue()
                            vmIsSearchErrorShowGetValue = vmIsSearchErrorShow.getValue();
                        }


                        // read safeUnbox(vm.isSearchErrorShow.getValue())
                        vmIsSearchErrorShowViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSearchErrorShowGetValue);
                }
            if ((dirtyFlags & 0xa4L) != 0) {

                        if (vmBleAnimDrawable != null) {
                            // read vm.bleAnimDrawable.getValue()
                            vmBleAnimDrawableGetValue = vmBleAnimDrawable.getValue();
                        }
                }
            if ((dirtyFlags & 0xa8L) != 0) {

                        if (vmMRetryText != null) {
                            // read vm.mRetryText.getValue()
                            vmMRetryTextGetValue = vmMRetryText.getValue();
                        }
                }
            if ((dirtyFlags & 0xb0L) != 0) {

                        if (vmMErrorMsg != null) {
                            // read vm.mErrorMsg.getValue()
                            vmMErrorMsgGetValue = vmMErrorMsg.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {

            // Runs after the read phase so each view update uses values read in this same pass.
            this.flAddBleSearchError.setVisibility(vmIsSearchErrorShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The image goes through the module's bleAnimBackground adapter, which can receive
            // null when the view model or its LiveData is null.
            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.bleAnimBackground(this.ivAddBleInitPic, vmBleAnimDrawableGetValue);
        }
        // Listeners are attached only on a full refresh; they never need re-attaching because they
        // look up mClick at tap time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.tvAddBleRetry.setOnClickListener(mCallback6);
            this.tvHelp.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so repeated emits of the same string leave the view as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddBleRetry, vmMRetryTextGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddBleSearchErrorCode, vmMErrorCodeMsgGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddBleSearchErrorTips, vmMErrorMsgGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the tapped OnClickListener was built with; any id other than 1 or 2
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy click = mClick;


                // mClick is copied to a local so one read serves both the null check and the call;
                // with no proxy the tap is dropped.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.retry();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.briririo.smarthome.devicesetting.network.ConfigStep2Fragment.ClickProxy click = mClick;


                // Same guard for the help text's listener, calling help() instead of retry().
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.help();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mErrorCodeMsg
        flag 1 (0x2L): vm.isSearchErrorShow
        flag 2 (0x4L): vm.bleAnimDrawable
        flag 3 (0x8L): vm.mRetryText
        flag 4 (0x10L): vm.mErrorMsg
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
