/*
 * Binds the battery report screen's layout to a BatteryReportViewModel and to the adapters, layout
 * managers, decoration and click listeners the host supplies. Each setter, each observed LiveData
 * and each included binding sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes a copy of those bits, clears them, and updates only the
 * views whose masks match. The today list, the average list, the selected time label and the
 * summary's power mode are read through the view model, and a null at any link counts as missing
 * data. The two included bindings, part1 and part2, are invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.betteryreport.adapter.ReportDataCardAdapter;
import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityBatteryReportBindingImpl extends ActivityBatteryReportBinding  {

    /**
     * Slot plan for mapBindings: the LinearLayout in slot 2 hosts the two included layouts, whose
     * bindings land in slots 10 and 11 of the 12-entry array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"layout_battery_report_part1", "layout_battery_report_part2"},
            new int[] {10, 11},
            new int[] {com.briririo.smarthome.devicesetting.R.layout.layout_battery_report_part1,
                R.layout.layout_battery_report_part2});
        // No extra id-only views are mapped, so only the tagged views and the includes fill the
        // slot array.
        sViewsWithIds = null;
    }
    /**
     * These views are bound only here and have no public field in the base class. Slot 2 holds the
     * includes, slot 3 is the power mode text, and slots 4 and 7 are the empty-list hints for the
     * today and average lists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityBatteryReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 12 slots before delegating, so the private constructor
        // receives the views and include bindings already located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, matching the ids 0 to 5 that onFieldChange
        // handles.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart1Binding) bindings[10]
            , (com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart2Binding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the tag free for other use.
        this.flFragmentContainer.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Registers the included bindings as children, so their pending state and invalidation are
        // tracked together with this binding.
        setContainedBinding(this.part1);
        setContainedBinding(this.part2);
        this.rvAverage.setTag(null);
        this.rvToday.setTag(null);
        this.titleBar.setTag(null);
        this.tvHelp.setTag(null);
        this.tvSelectTime.setTag(null);
        // Lets the root view be mapped back to this binding later.
        setRootTag(root);
        // Forces a first full binding pass, and replaces the all-ones starting value of
        // mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * 0x4000 is part of every mask in executeBindings, so the next pass refreshes every view. The
     * includes are invalidated as well, so their own passes also run in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        part1.invalidateAll();
        part2.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (part1.hasPendingBindings()) {
            return true;
        }
        if (part2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter, and returns false for an unknown id. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.averageGridLayoutManager == variableId) {
            setAverageGridLayoutManager((com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager) variable);
        }
        else if (BR.todayAdapter == variableId) {
            setTodayAdapter((ReportDataCardAdapter) variable);
        }
        else if (BR.viewClick == variableId) {
            setViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.briririo.smarthome.devicesetting.betteryreport.BatteryReportViewModel) variable);
        }
        else if (BR.todayGridLayoutManager == variableId) {
            setTodayGridLayoutManager((com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager) variable);
        }
        else if (BR.averageAdapter == variableId) {
            setAverageAdapter((ReportDataCardAdapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.hjq.bar.OnTitleBarListener) variable);
        }
        else if (BR.gridHorizontalDecoration == variableId) {
            setGridHorizontalDecoration((com.briririo.smarthome.base.decoration.GridHorizontalDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, set its own dirty bit under the lock
     * (here 0x40), notify observers of this property, then schedule a rebind. Only views whose
     * masks contain that bit are touched. For example, 0x40 reaches only the average list's layout
     * manager, through mask 0x4040.
     */
    public void setAverageGridLayoutManager(@Nullable com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager AverageGridLayoutManager) {
        this.mAverageGridLayoutManager = AverageGridLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.averageGridLayoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only mask 0x4080, the adapter of the today list.
     */
    public void setTodayAdapter(@Nullable ReportDataCardAdapter TodayAdapter) {
        this.mTodayAdapter = TodayAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.todayAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives mask 0x4100, which puts this listener on both tvHelp and tvSelectTime.
     */
    public void setViewClick(@Nullable android.view.View.OnClickListener ViewClick) {
        this.mViewClick = ViewClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewClick);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every view-model mask (0x4201, 0x4202, 0x4208, 0x4210 and 0x4200). Replacing
     * the view model therefore rereads all four LiveData sources and hands the new model to part2.
     */
    public void setVm(@Nullable com.briririo.smarthome.devicesetting.betteryreport.BatteryReportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives mask 0x4400, the layout manager of the today list.
     */
    public void setTodayGridLayoutManager(@Nullable com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager TodayGridLayoutManager) {
        this.mTodayGridLayoutManager = TodayGridLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.todayGridLayoutManager);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives mask 0x4800, the adapter of the average list.
     */
    public void setAverageAdapter(@Nullable ReportDataCardAdapter AverageAdapter) {
        this.mAverageAdapter = AverageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.averageAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives mask 0x5000, the back handler of the title bar.
     */
    public void setClick(@Nullable com.hjq.bar.OnTitleBarListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 drives mask 0x6000, which applies the decoration to both lists.
     */
    public void setGridHorizontalDecoration(@Nullable com.briririo.smarthome.base.decoration.GridHorizontalDecoration GridHorizontalDecoration) {
        this.mGridHorizontalDecoration = GridHorizontalDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.gridHorizontalDecoration);
        super.requestRebind();
    }

    /**
     * Passes the owner to both includes as well, since LiveData observation in each binding
     * follows that owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        part1.setLifecycleOwner(lifecycleOwner);
        part2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1, 3 and 4 are the LiveData slots registered in executeBindings, and ids
     * 2 and 5 are the two includes. Returning true marks the change as relevant so that a rebind
     * follows; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMTodayList((androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.ReportDataCardModel>>) object, fieldId);
            case 1 :
                return onChangeVmBatteryReportRequestUpdateSummaryAndToDayMD((com.kunminx.architecture.ui.callback.UnPeekLiveData<com.briririo.smarthome.data.BatteryReportSummaryModel>) object, fieldId);
            case 2 :
                return onChangePart2((com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart2Binding) object, fieldId);
            case 3 :
                return onChangeVmMAverageList((androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.ReportDataCardModel>>) object, fieldId);
            case 4 :
                return onChangeVmMSelectTimeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePart1((com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart1Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler sets its one bit (here 0x1) only when the notification carries BR._all.
     * Any other field id is ignored and returns false.
     */
    private boolean onChangeVmMTodayList(androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.ReportDataCardModel>> VmMTodayList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers mask 0x4202, which refreshes the power mode text and part1's summary.
     */
    private boolean onChangeVmBatteryReportRequestUpdateSummaryAndToDayMD(com.kunminx.architecture.ui.callback.UnPeekLiveData<com.briririo.smarthome.data.BatteryReportSummaryModel> VmBatteryReportRequestUpdateSummaryAndToDayMD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in no mask of executeBindings, so the include's own pass at the end of
     * executeBindings carries its update.
     */
    private boolean onChangePart2(com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart2Binding Part2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 triggers mask 0x4208, covering the average list and its empty hint.
     */
    private boolean onChangeVmMAverageList(androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.ReportDataCardModel>> VmMAverageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 triggers mask 0x4210, the selected time label.
     */
    private boolean onChangeVmMSelectTimeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmMSelectTimeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, like 0x4, is left to the include's own pass.
     */
    private boolean onChangePart1(com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart1Binding Part1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during the pass
     * sets fresh bits and schedules another pass instead of being lost. Bits from 0x8000 upward
     * are never stored; they are branch markers added only to the local copy to record null and
     * empty results.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.briririo.smarthome.data.ReportDataCardModel> mAverageListGetValue = null;
        com.briririo.smarthome.data.BatteryReportSummaryModel batteryReportRequestUpdateSummaryAndToDayMDGetValue = null;
        boolean mAverageListGetValueIsEmpty = false;
        java.lang.String powerModeStrBatteryReportRequestUpdateSummaryAndToDayMDGetValue = null;
        boolean mTodayListGetValueIsEmpty = false;
        java.lang.String vmMSelectTimeLabelGetValue = null;
        com.briririo.smarthome.devicesetting.betteryreport.BatteryReportRequest batteryReportRequest = null;
        java.util.List<com.briririo.smarthome.data.ReportDataCardModel> mTodayListGetValue = null;
        com.briririo.smarthome.data.BatteryReportSummaryModel.Summery batteryReportRequestUpdateSummaryAndToDayMDGetValueSummary = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMSelectTimeLabel = null;
        boolean vmMSelectTimeLabelGetValueIsNull = false;
        // Variables are copied into locals once, so the whole pass works on one consistent set
        // even if a setter runs at the same time.
        com.briririo.smarthome.devicesetting.betteryreport.BatteryReportViewModel vm = mVm;
        com.briririo.smarthome.devicesetting.betteryreport.adapter.ReportDataCardAdapter mTodayAdapterView = mTodayAdapter;
        com.briririo.smarthome.base.decoration.GridHorizontalDecoration mGridHorizontalDecorationView = mGridHorizontalDecoration;
        androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.ReportDataCardModel>> vmMTodayList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.briririo.smarthome.data.ReportDataCardModel>> vmMAverageList = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<com.briririo.smarthome.data.BatteryReportSummaryModel> vmBatteryReportRequestUpdateSummaryAndToDayMD = null;
        boolean mAverageListGetValueIsNull = false;
        int mTodayListEmptyVisibility = 0;
        int mAverageListEmptyVisibility = 0;
        com.hjq.bar.OnTitleBarListener click = mClick;
        android.view.View.OnClickListener viewClick = mViewClick;
        com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager averageGridLayoutManager = mAverageGridLayoutManager;
        boolean mTodayListGetValueIsNull = false;
        com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager todayGridLayoutManager = mTodayGridLayoutManager;
        com.briririo.smarthome.devicesetting.betteryreport.adapter.ReportDataCardAdapter averageAdapter = mAverageAdapter;

        // 0x421b is the union of the four view-model masks; when none of them matches, no LiveData
        // is read.
        if ((dirtyFlags & 0x421bL) != 0) {


            // Rereads the today list on a full rebind, on a new view model or when the list
            // changes.
            if ((dirtyFlags & 0x4201L) != 0) {
                    if (vm != null) {
                        // read vm.mTodayList
                        vmMTodayList = vm.getMTodayList();
                    }
                    // Re-registers slot 0 against the current LiveData, so the list of a new view
                    // model is observed instead of the old one.
                    updateLiveDataRegistration(0, vmMTodayList);


                    if (vmMTodayList != null) {
                        // read vm.mTodayList.getValue()
                        mTodayListGetValue = vmMTodayList.getValue();
                    }


                    // Records a null list so the step below can count it as empty. 0x200000 marks
                    // a non-null list, which makes the isEmpty call run.
                    mTodayListGetValueIsNull = ((mTodayListGetValue) == (null));
                if((dirtyFlags & 0x4201L) != 0) {
                    if(mTodayListGetValueIsNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Same steps for the average list in slot 3, with 0x8000 marking a non-null list and
            // 0x10000 a null one.
            if ((dirtyFlags & 0x4208L) != 0) {
                    if (vm != null) {
                        // read vm.mAverageList
                        vmMAverageList = vm.getMAverageList();
                    }
                    updateLiveDataRegistration(3, vmMAverageList);


                    if (vmMAverageList != null) {
                        // read vm.mAverageList.getValue()
                        mAverageListGetValue = vmMAverageList.getValue();
                    }


                    mAverageListGetValueIsNull = ((mAverageListGetValue) == (null));
                if((dirtyFlags & 0x4208L) != 0) {
                    if(mAverageListGetValueIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Slot 4 holds the label text; 0x20000 marks a value and 0x40000 marks none.
            if ((dirtyFlags & 0x4210L) != 0) {
                    if (vm != null) {
                        // read vm.mSelectTimeLabel
                        vmMSelectTimeLabel = vm.getMSelectTimeLabel();
                    }
                    updateLiveDataRegistration(4, vmMSelectTimeLabel);


                    if (vmMSelectTimeLabel != null) {
                        // read vm.mSelectTimeLabel.getValue()
                        vmMSelectTimeLabelGetValue = vmMSelectTimeLabel.getValue();
                    }


                    vmMSelectTimeLabelGetValueIsNull = ((vmMSelectTimeLabelGetValue) == (null));
                if((dirtyFlags & 0x4210L) != 0) {
                    if(vmMSelectTimeLabelGetValueIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Walks from the view model to the request, then the LiveData, the model and the
            // summary. A null at any step leaves the power mode string null, and bindCurrentMode
            // then receives that null.
            if ((dirtyFlags & 0x4202L) != 0) {

                    if (vm != null) {
                        // read vm.batteryReportRequest
                        batteryReportRequest = vm.getBatteryReportRequest();
                    }


                    if (batteryReportRequest != null) {
                        // read vm.batteryReportRequest.updateSummaryAndToDayMD
                        vmBatteryReportRequestUpdateSummaryAndToDayMD = batteryReportRequest.getUpdateSummaryAndToDayMD();
                    }
                    // Slot 1 observes the LiveData reached through the request, and is registered
                    // before its value is read.
                    updateLiveDataRegistration(1, vmBatteryReportRequestUpdateSummaryAndToDayMD);


                    if (vmBatteryReportRequestUpdateSummaryAndToDayMD != null) {
                        // read vm.batteryReportRequest.updateSummaryAndToDayMD.getValue()
                        batteryReportRequestUpdateSummaryAndToDayMDGetValue = vmBatteryReportRequestUpdateSummaryAndToDayMD.getValue();
                    }


                    if (batteryReportRequestUpdateSummaryAndToDayMDGetValue != null) {
                        // read vm.batteryReportRequest.updateSummaryAndToDayMD.getValue().getSummary()
                        batteryReportRequestUpdateSummaryAndToDayMDGetValueSummary = batteryReportRequestUpdateSummaryAndToDayMDGetValue.getSummary();
                    }


                    if (batteryReportRequestUpdateSummaryAndToDayMDGetValueSummary != null) {
                        // read vm.batteryReportRequest.updateSummaryAndToDayMD.getValue().getSummary().getPowerModeStr()
                        powerModeStrBatteryReportRequestUpdateSummaryAndToDayMDGetValue = batteryReportRequestUpdateSummaryAndToDayMDGetValueSummary.getPowerModeStr();
                    }
            }
        }


        // isEmpty is called only for a non-null list, which the 0x8000 marker above records.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (mAverageListGetValue != null) {
                    // read vm.mAverageList.getValue().isEmpty()
                    mAverageListGetValueIsEmpty = mAverageListGetValue.isEmpty();
            }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (mTodayListGetValue != null) {
                    // read vm.mTodayList.getValue().isEmpty()
                    mTodayListGetValueIsEmpty = mTodayListGetValue.isEmpty();
            }
        }
        if ((dirtyFlags & 0x4210L) != 0) {

                if (vmMSelectTimeLabelGetValueIsNull) {
                        // no time range selected yet: fall back to the default label
                        vmMSelectTimeLabelGetValue = this.tvSelectTime.getResources().getString(com.briririo.smarthome.devicesetting.R.string.key_battery_report_last_seven_nearly_charge);
                }
        }
        // A null average list counts as empty. For example, null shows the hint, a list of 3 hides
        // it with GONE, and an empty list shows it.
        if ((dirtyFlags & 0x4208L) != 0) {
            if (mAverageListGetValueIsNull) {
                    mAverageListGetValueIsEmpty = true;
            }
            if((dirtyFlags & 0x4208L) != 0) {
                if(mAverageListGetValueIsEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // the empty hint is shown only when there is nothing to list
                mAverageListEmptyVisibility = ((mAverageListGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The today list follows the same rule, and its result drives mboundView4.
        if ((dirtyFlags & 0x4201L) != 0) {
            if (mTodayListGetValueIsNull) {
                    mTodayListGetValueIsEmpty = true;
            }
            if((dirtyFlags & 0x4201L) != 0) {
                if(mTodayListGetValueIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // the empty hint is shown only when there is nothing to list
                mTodayListEmptyVisibility = ((mTodayListGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mode text gets only the power mode string, while part1 receives the whole summary
        // model, which may be null.
        if ((dirtyFlags & 0x4202L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindCurrentMode(this.mboundView3, powerModeStrBatteryReportRequestUpdateSummaryAndToDayMDGetValue);
            this.part1.setSummery(batteryReportRequestUpdateSummaryAndToDayMDGetValue);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            this.mboundView4.setVisibility(mTodayListEmptyVisibility);
            // submitList gets the raw value, null included, after the hint's visibility has been
            // set.
            RecyclerViewBindingAdapter.submitList(this.rvToday, mTodayListGetValue);
        }
        if ((dirtyFlags & 0x4208L) != 0) {

            this.mboundView7.setVisibility(mAverageListEmptyVisibility);
            RecyclerViewBindingAdapter.submitList(this.rvAverage, mAverageListGetValue);
        }
        // part2 binds to the view model itself, so only a new vm or a full rebind refreshes it
        // from here.
        if ((dirtyFlags & 0x4200L) != 0) {

            this.part2.setVm(vm);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.rvAverage, averageAdapter);
        }
        // One decoration object is applied to both lists.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindItemDecoration(this.rvAverage, mGridHorizontalDecorationView);
            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindItemDecoration(this.rvToday, mGridHorizontalDecorationView);
        }
        if ((dirtyFlags & 0x4040L) != 0) {

            this.rvAverage.setLayoutManager(averageGridLayoutManager);
        }
        if ((dirtyFlags & 0x4080L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.rvToday, mTodayAdapterView);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            this.rvToday.setLayoutManager(todayGridLayoutManager);
        }
        // The back handler is applied to the title bar whenever click changes or a full rebind
        // runs.
        if ((dirtyFlags & 0x5000L) != 0) {

            com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt.onTitleBack(this.titleBar, click);
        }
        // Both views share one listener, which has to tell them apart by the view it is given.
        if ((dirtyFlags & 0x4100L) != 0) {

            this.tvHelp.setOnClickListener(viewClick);
            this.tvSelectTime.setOnClickListener(viewClick);
        }
        // Sets the label text, using the resource fallback whenever the LiveData held null.
        if ((dirtyFlags & 0x4210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTime, vmMSelectTimeLabelGetValue);
        }
        // On every pass the includes run their own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(part1);
        executeBindingsOn(part2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
