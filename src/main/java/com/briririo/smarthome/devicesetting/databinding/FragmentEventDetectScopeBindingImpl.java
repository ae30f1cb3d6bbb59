/*
 * Binds the detection-scope screen. It keeps a sensitivity response and a view model. It shows or
 * hides the scope container and the second title depending on whether the response's range flag
 * equals 1, and it turns clicks on the two range cards into sensitivity updates on the view model.
 * Setters record which input changed in mDirtyFlags and request a rebind; executeBindings later
 * reads and clears those bits under the same lock and applies only the affected view updates. The
 * click path reads the current fields at click time, so nothing happens until both the view model
 * and the response are set.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentEventDetectScopeBindingImpl extends FragmentEventDetectScopeBinding implements com.briririo.smarthome.devicesetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to fixed slots in the bindings array. Slots 0 to 4 are not listed here;
        // they hold the root and the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentPanel, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.llOnOffTab, 7);
        sViewsWithIds.put(R.id.scopeView, 8);
        sViewsWithIds.put(R.id.btnAutoAdjustment, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Both listeners forward to _internalCallbackOnClick. This one carries source id 1 and goes on
     * the range-on card; mCallback9 carries id 2 and goes on the range-off card.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Pending-change bits: 0x2 for the response, 0x8 for the view model, 0x10 for a full
     * invalidation, while 0x20 and 0x40 record the outcome of the range test. The constructor's
     * invalidateAll overwrites the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventDetectScopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetectScopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[1]
            , (com.briririo.smarthome.customizeview.DetectScopeView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mcvRangeEnableOff.setTag(null);
        this.mcvRangeEnableOn.setTag(null);
        this.scopeViewContainer.setTag(null);
        this.tvTitle02.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x10 rather than ORing them in. Because both checks in
     * executeBindings include that bit (masks 0x10 and 0x12), a full invalidation both reattaches
     * the listeners and recomputes visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Routes a variable by its BR id to the matching setter, casting it to that setter's type.
        // An unknown id returns false, and a value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.commander == variableId) {
            setCommander((com.briririo.p2p.setting.DeviceSettingCommander) variable);
        }
        else if (BR.eventDetectionResp == variableId) {
            setEventDetectionResp((com.briririo.smarthome.devicesetting.bean.SensitivityBean) variable);
        }
        else if (BR.opened == variableId) {
            setOpened((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and executeBindings never reads it, so a change
     * here triggers no view update; setOpened behaves the same.
     */
    public void setCommander(@Nullable com.briririo.p2p.setting.DeviceSettingCommander Commander) {
        this.mCommander = Commander;
    }
    /**
     * Sets bit 0x2, which falls inside the 0x12 mask, so the next bind recomputes visibility but
     * leaves the click listeners as they are.
     */
    public void setEventDetectionResp(@Nullable com.briririo.smarthome.devicesetting.bean.SensitivityBean EventDetectionResp) {
        this.mEventDetectionResp = EventDetectionResp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventDetectionResp);
        super.requestRebind();
    }
    public void setOpened(@Nullable java.lang.Boolean Opened) {
        this.mOpened = Opened;
    }
    /**
     * Bit 0x8 is tested by neither check in executeBindings, so this rebind changes no view; the
     * view model is only read when a card is clicked.
     */
    public void setViewModel(@Nullable com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copies and clears the bits under the lock, so a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventDetectionResp
        com.briririo.smarthome.devicesetting.bean.SensitivityBean eventDetectionResp = mEventDetectionResp;
        // viewModel
        com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel viewModel = mViewModel;
        // eventDetectionResp != null
        boolean eventDetectionRespJavaLangObjectNull = false;
        // eventDetectionResp.getEnableRang() == 1
        boolean eventDetectionRespEnableRangEq1 = false;
        // eventDetectionResp.getEnableRang()
        java.lang.Byte eventDetectionRespEnableRang = null;

        // Runs when the response changed or on a full invalidation. A null response leaves the
        // range value null, and safeUnbox turns null into 0, so the test is false. For example,
        // getEnableRang() of 1 gives true, while 0, 2 or a null response give false.
        if((dirtyFlags & 0x12L) != 0) {
            eventDetectionRespJavaLangObjectNull = (eventDetectionResp) != (null);
            if (eventDetectionRespJavaLangObjectNull) {
                eventDetectionRespEnableRang = eventDetectionResp.getEnableRang();
            }
            eventDetectionRespEnableRangEq1 = (androidx.databinding.ViewDataBinding.safeUnbox(eventDetectionRespEnableRang)) == (1);
            if(eventDetectionRespEnableRangEq1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // Listeners are attached only on a full invalidation, so setEventDetectionResp alone does
        // not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mcvRangeEnableOff.setOnClickListener(mCallback9);
            this.mcvRangeEnableOn.setOnClickListener(mCallback8);
        }
        // A true range test shows both the scope container and the second title; false hides them
        // with GONE, so they take no layout space.
        if ((dirtyFlags & 0x12L) != 0) {
            this.scopeViewContainer.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(eventDetectionRespEnableRangEq1) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvTitle02.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(eventDetectionRespEnableRangEq1) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id fixed in each listener. Both cases send the same values read
        // from the current response and differ only in the third argument: 1 for the range-on
        // card, 0 for the range-off card. If the view model or the response is null, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventDetectionResp
                com.briririo.smarthome.devicesetting.bean.SensitivityBean eventDetectionResp = mEventDetectionResp;
                // viewModel
                com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // eventDetectionResp != null
                boolean eventDetectionRespJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                eventDetectionRespJavaLangObjectNull = (eventDetectionResp) != (null);
                if ((viewModelJavaLangObjectNull) && (eventDetectionRespJavaLangObjectNull)) {


                    // Each Byte getter is unboxed with byteValue, so type, sensitivity, range, min
                    // and max must all be non-null here or this throws NullPointerException. Each
                    // byte widens to short with its sign kept, so -1 stays -1.
                    viewModel.setDetectionSensitivity((short)(eventDetectionResp.getType().byteValue()), (short)(eventDetectionResp.getSensitivity().byteValue()), ((short) (1)), (short)(eventDetectionResp.getSensitivityRang().byteValue()), (short)(eventDetectionResp.getValueMin().byteValue()), (short)(eventDetectionResp.getValueMax().byteValue()), true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventDetectionResp
                com.briririo.smarthome.devicesetting.bean.SensitivityBean eventDetectionResp = mEventDetectionResp;
                // viewModel
                com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // eventDetectionResp != null
                boolean eventDetectionRespJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                eventDetectionRespJavaLangObjectNull = (eventDetectionResp) != (null);
                if ((viewModelJavaLangObjectNull) && (eventDetectionRespJavaLangObjectNull)) {


                    // Same call as case 1, but with 0 as the third argument for the range-off
                    // card.
                    viewModel.setDetectionSensitivity((short)(eventDetectionResp.getType().byteValue()), (short)(eventDetectionResp.getSensitivity().byteValue()), ((short) (0)), (short)(eventDetectionResp.getSensitivityRang().byteValue()), (short)(eventDetectionResp.getValueMin().byteValue()), (short)(eventDetectionResp.getValueMax().byteValue()), true);
                }
                break;
            }
        }
    }
}
