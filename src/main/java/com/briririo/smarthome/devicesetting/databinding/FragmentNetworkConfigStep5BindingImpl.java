/*
 * Keeps the step-5 views in step with a ConfigStep5ViewModel. Six LiveData fields of the view
 * model drive the finish button's text and visibility, the progress bar, the animated image and
 * the title view, and a tap on the finish button calls ClickProxy.finished. Each change becomes a
 * bit in mDirtyFlags, set by setVm, setClick, invalidateAll or the LiveData handlers behind
 * onFieldChange, followed by a rebind request. executeBindings then takes and clears those bits
 * under the object's lock, updates only the views whose mask matches, and re-registers observers
 * on whatever LiveData the current view model returns.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentNetworkConfigStep5BindingImpl extends FragmentNetworkConfigStep5Binding implements com.briririo.smarthome.devicesetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clBindResult, 5);
        sViewsWithIds.put(R.id.flAddDeviceLoadingIcon, 6);
        sViewsWithIds.put(R.id.tvDevNameTitle, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentNetworkConfigStep5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the eight-slot array, with the root
        // ScrollView at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNetworkConfigStep5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observer slots 0 to 5. These are the same numbers passed to
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags by which mapBindings found these views. setRootTag then stores this
        // binding on the root view.
        this.btFinish.setTag(null);
        this.ivBindingPic.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pbBindingDevice.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x100, yet every mask tested in executeBindings includes 0x100, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone already selects every binding, and
                // any earlier bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80 from setClick, even though 0x80
            // selects no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id is matched against the layout's variables. An unknown id returns false and
        // stores nothing.
        if (BR.vm == variableId) {
            setVm((com.briririo.smarthome.devicesetting.network.ConfigStep5ViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.briririo.smarthome.devicesetting.network.ConfigStep5Fragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x40 bit is in all five view-model masks. A new view model, or null, therefore re-reads
     * every LiveData and moves the observers over to it.
     */
    public void setVm(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep5ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * The 0x80 bit appears in no mask in executeBindings. The click listener reads mClick at tap
     * time, so replacing the proxy needs no view update.
     */
    public void setClick(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep5Fragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case casts to the
        // type registered in that slot. Slot numbers here and in executeBindings must therefore
        // stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsFinishedShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmFinishedButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBleAnimDrawable((com.kunminx.architecture.ui.callback.UnPeekLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeVmTitleDesc((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change to this LiveData arrives with fieldId BR._all; the handler sets bit 0x1 and returns
     * true so that a rebind follows. The five handlers below do the same for bits 0x2, 0x4, 0x8,
     * 0x10 and 0x20.
     */
    private boolean onChangeVmTitle(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFinishedShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmIsFinishedShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFinishedButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> VmFinishedButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBleAnimDrawable(com.kunminx.architecture.ui.callback.UnPeekLiveData<android.graphics.drawable.Drawable> VmBleAnimDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleDesc(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> VmTitleDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGetValue = null;
        android.graphics.drawable.Drawable vmBleAnimDrawableGetValue = null;
        java.lang.String vmTitleDescGetValue = null;
        com.briririo.smarthome.devicesetting.network.ConfigStep5ViewModel vm = mVm;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> vmTitle = null;
        com.briririo.smarthome.devicesetting.network.ConfigStep5Fragment.ClickProxy click = mClick;
        int vmIsFinishedShowGetValueJavaLangObjectNull = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmIsFinishedShow = null;
        int vmProgressGetValueJavaLangObjectNull = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFinishedButtonText = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<android.graphics.drawable.Drawable> vmBleAnimDrawable = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.String> vmTitleDesc = null;
        java.lang.Integer vmIsFinishedShowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmProgress = null;
        java.lang.Integer vmProgressGetValue = null;
        java.lang.String vmFinishedButtonTextGetValue = null;

        // 0x17f covers bits 0 to 6 plus 0x100. When only the click bit 0x80 is set, every read is
        // skipped.
        if ((dirtyFlags & 0x17fL) != 0) {

            // 0x161 combines title 0x1, titleDesc 0x20, vm 0x40 and 0x100. setTitle takes both
            // strings, so a change to either one re-reads both.
            if ((dirtyFlags & 0x161L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                        // read vm.titleDesc
                        vmTitleDesc = vm.getTitleDesc();
                    }
                    // When vm is null, both LiveData stay null, registration in these slots is
                    // dropped, and the title view is handed nulls.
                    updateLiveDataRegistration(0, vmTitle);
                    updateLiveDataRegistration(5, vmTitleDesc);

                    if (vmTitle != null) {
                        // read vm.title.getValue()
                        vmTitleGetValue = vmTitle.getValue();
                    }
                    if (vmTitleDesc != null) {
                        // read vm.titleDesc.getValue()
                        vmTitleDescGetValue = vmTitleDesc.getValue();
                    }
            }
            // Mask 0x142 is the isFinishedShow bit 0x2 together with vm 0x40 and 0x100.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.isFinishedShow()
                        vmIsFinishedShow = vm.isFinishedShow();
                    }
                    updateLiveDataRegistration(1, vmIsFinishedShow);

                    // safeUnbox below turns a null Integer into 0. With no view model or no value,
                    // the finish button gets visibility 0, which is View.VISIBLE.
                    if (vmIsFinishedShow != null) {
                        // read vm.isFinishedShow().getValue()
                        vmIsFinishedShowGetValue = vmIsFinishedShow.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isFinishedShow().getValue())
                    vmIsFinishedShowGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFinishedShowGetValue);
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.progress
                        vmProgress = vm.getProgress();
                    }
                    updateLiveDataRegistration(2, vmProgress);

                    // A null progress value likewise unboxes to 0, which empties the bar.
                    if (vmProgress != null) {
                        // read vm.progress.getValue()
                        vmProgressGetValue = vmProgress.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.progress.getValue())
                    vmProgressGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressGetValue);
            }
            // Mask 0x148 is the button-text bit 0x8 together with vm and 0x100.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.finishedButtonText
                        vmFinishedButtonText = vm.getFinishedButtonText();
                    }
                    updateLiveDataRegistration(3, vmFinishedButtonText);

                    if (vmFinishedButtonText != null) {
                        // read vm.finishedButtonText.getValue()
                        vmFinishedButtonTextGetValue = vmFinishedButtonText.getValue();
                    }
            }
            // Mask 0x150 is the drawable bit 0x10 together with vm and 0x100.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.bleAnimDrawable
                        vmBleAnimDrawable = vm.getBleAnimDrawable();
                    }
                    updateLiveDataRegistration(4, vmBleAnimDrawable);

                    if (vmBleAnimDrawable != null) {
                        // read vm.bleAnimDrawable.getValue()
                        vmBleAnimDrawableGetValue = vmBleAnimDrawable.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x100. The listener is therefore attached on the first pass and
        // after a full invalidation, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btFinish.setOnClickListener(mCallback2);
        }
        // btFinish's text and its visibility use separate masks, the same ones used for their
        // reads, so a text change leaves visibility untouched.
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btFinish, vmFinishedButtonTextGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.btFinish.setVisibility(vmIsFinishedShowGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The drawable, possibly null, is passed unchanged to bleAnimBackground.
            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.bleAnimBackground(this.ivBindingPic, vmBleAnimDrawableGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.pbBindingDevice.setProgress(vmProgressGetValueJavaLangObjectNull);
        }
        // The title and the description go to setTitle together in one call.
        if ((dirtyFlags & 0x161L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.setTitle(this.titleTextView, vmTitleGetValue, vmTitleDescGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.briririo.smarthome.devicesetting.network.ConfigStep5Fragment.ClickProxy click = mClick;



        // With no proxy set, a tap on btFinish does nothing. sourceId is not checked, as this
        // binding creates only one callback.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.finished();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.isFinishedShow
        flag 2 (0x4L): vm.progress
        flag 3 (0x8L): vm.finishedButtonText
        flag 4 (0x10L): vm.bleAnimDrawable
        flag 5 (0x20L): vm.titleDesc
        flag 6 (0x40L): vm
        flag 7 (0x80L): click
        flag 8 (0x100L): null
    flag mapping end*/
}
