/*
 * Drives the second battery-report layout from a BatteryReportViewModel. Unlike the first part, it
 * observes the model's chart LiveData: executeBindings registers that LiveData in local field slot
 * 0. When it emits, onFieldChange sets dirty bit 0x1 and the framework reruns the pass, which
 * pushes the current list to the chart. Bit 0x2 marks a new vm from setVm and 0x4 a full refresh.
 * Only a full refresh rewrites the three fixed chart labels, while any of the three bits rebinds
 * the chart.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.betteryreport.BatteryReportViewModel;

public class LayoutBatteryReportPart2BindingImpl extends LayoutBatteryReportPart2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvLastDataLabel has no expression, so it is located by id into slot 5; the other views
        // are found by tag.
        sViewsWithIds.put(R.id.tvLastDataLabel, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public LayoutBatteryReportPart2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 to 3 the label text views, 4 the chart, 5 the last-data label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryReportPart2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the chart-data LiveData tracked in slot 0.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.reportChar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 by itself passes both masks in executeBindings, so every block runs.
            mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((BatteryReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BatteryReportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 triggers the chart block but not the label block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCharData((androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.BatteryReportEveryDayModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCharData(androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.BatteryReportEveryDayModel>> VmMCharData, int fieldId) {
        // Only BR._all marks the chart dirty; returning true makes the framework schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.BatteryReportEveryDayModel>> vmMCharData = null;
        java.util.List<com.briririo.smarthome.data.BatteryReportEveryDayModel> androidxDatabindingViewDataBindingSafeUnboxVmMCharDataGetValue = null;
        com.briririo.smarthome.devicesetting.betteryreport.BatteryReportViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mCharData
                    vmMCharData = vm.getMCharData();
                }
                // This runs even when vmMCharData is null, which drops any earlier registration.
                // Switching vm therefore moves observation to the new LiveData.
                updateLiveDataRegistration(0, vmMCharData);


                // getValue is read at pass time, so the chart gets the latest list, or null when
                // vm, its LiveData or the value is absent.
                if (vmMCharData != null) {
                    // read vm.mCharData.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmMCharDataGetValue = vmMCharData.getValue();
                }
        }
        // The labels depend on no variable, so they are rewritten only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindChartLabel(this.mboundView1, mboundView1.getResources().getString(R.string.key_battery_report_work_hours));
            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindChartLabel(this.mboundView2, mboundView2.getResources().getString(R.string.key_battery_report_record_hours));
            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindChartLabel(this.mboundView3, mboundView3.getResources().getString(R.string.key_battery_report_live_hours));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, right after setVm the flags are 0x2: 0x2 & 0x7 runs this block while
            // 0x2 & 0x4 is 0, so the labels stay as they are. The list passed here may be null.
            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindChartData(this.reportChar, androidxDatabindingViewDataBindingSafeUnboxVmMCharDataGetValue);
        }
    }
}
