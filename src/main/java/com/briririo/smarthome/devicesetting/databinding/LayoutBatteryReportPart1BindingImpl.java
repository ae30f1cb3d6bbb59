/*
 * Fills the first battery-report layout from a BatteryReportSummaryModel. setSummery stores the
 * model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags under the lock, then reads the summary's battery, leftDays,
 * rechargeTime and useDays, builds the two day strings and pushes all four values to the views. A
 * null model or a null nested summary leaves every number at zero. Nothing inside the model is
 * observed, so changes to its contents appear only after setSummery or invalidateAll.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.data.BatteryReportSummaryModel;
import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class LayoutBatteryReportPart1BindingImpl extends LayoutBatteryReportPart1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; mapBindings finds all five by their tags.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means summery changed and 0x2 means a full refresh; -1 sets both until the
     * constructor narrows the value.
     */
    private long mDirtyFlags = -1L;

    public LayoutBatteryReportPart1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root LinearLayout, 1 progress view, 2 work days, 3 expected days, 4 last
        // charge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBatteryReportPart1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the model is read once per pass, not observed.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.cpBatteryProgress.setTag(null);
        this.llDeviceSettingEvent.setTag(null);
        this.tvExpectWorkDays.setTag(null);
        this.tvLastCharge.setTag(null);
        this.tvWorkDays.setTag(null);
        setRootTag(root);
        // The first pass runs even with no model set, so the views start out showing zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes
            // the 0x3 mask, so the full pass runs anyway.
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
        // Any other id returns false and changes nothing.
        if (BR.summery == variableId) {
            // The cast throws ClassCastException if the object is not a BatteryReportSummaryModel.
            setSummery((BatteryReportSummaryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummery(@Nullable BatteryReportSummaryModel Summery) {
        this.mSummery = Summery;
        synchronized(this) {
            // OR keeps a pending 0x2 full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first; the rebind request that follows is what actually
        // updates the views.
        notifyPropertyChanged(BR.summery);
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
            // Snapshotting and clearing under the lock means a setSummery during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero and null defaults are what the views get when the model or its summary is
        // null.
        int androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryBattery = 0;
        java.lang.String tvExpectWorkDaysAndroidStringValueAndAndroidStringKeyBatteryReportUnitDay = null;
        int androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryUseDays = 0;
        java.lang.String tvWorkDaysAndroidStringValueAndAndroidStringKeyBatteryReportUnitDay = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryLeftDaysTvExpectWorkDaysAndroidStringKeyBatteryReportUnitDay = null;
        com.briririo.smarthome.data.BatteryReportSummaryModel summery = mSummery;
        long androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryRechargeTime = 0;
        com.briririo.smarthome.data.BatteryReportSummaryModel.Summery summeryGetSummary = null;
        int androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryLeftDays = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryUseDaysTvWorkDaysAndroidStringKeyBatteryReportUnitDay = null;

        // 0x3 covers both a model change and a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (summery != null) {
                    // read summery.summary
                    summeryGetSummary = summery.getSummary();
                }


                // With a null summary all four values stay 0, so both day strings become "0" plus
                // the unit.
                if (summeryGetSummary != null) {
                    // read summery.summary.leftDays
                    androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryLeftDays = summeryGetSummary.getLeftDays();
                    // read summery.summary.battery
                    androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryBattery = summeryGetSummary.getBattery();
                    // read summery.summary.rechargeTime
                    androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryRechargeTime = summeryGetSummary.getRechargeTime();
                    // read summery.summary.useDays
                    androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryUseDays = summeryGetSummary.getUseDays();
                }


                // read String.valueOf(summery.summary.leftDays)
                androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryLeftDaysTvExpectWorkDaysAndroidStringKeyBatteryReportUnitDay = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryLeftDays);
                // read String.valueOf(summery.summary.useDays)
                androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryUseDaysTvWorkDaysAndroidStringKeyBatteryReportUnitDay = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryUseDays);


                // read (String.valueOf(summery.summary.leftDays)) + (@string/key_battery_report_unit_day)
                tvExpectWorkDaysAndroidStringValueAndAndroidStringKeyBatteryReportUnitDay = (androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryLeftDaysTvExpectWorkDaysAndroidStringKeyBatteryReportUnitDay) + (tvExpectWorkDays.getResources().getString(R.string.key_battery_report_unit_day));
                // read (String.valueOf(summery.summary.useDays)) + (@string/key_battery_report_unit_day)
                tvWorkDaysAndroidStringValueAndAndroidStringKeyBatteryReportUnitDay = (androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryUseDaysTvWorkDaysAndroidStringKeyBatteryReportUnitDay) + (tvWorkDays.getResources().getString(R.string.key_battery_report_unit_day));
        }
        // For example, leftDays 12 and useDays 30 become "12" and "30", each followed by the
        // key_battery_report_unit_day text, on the expected-days and work-days views.
        if ((dirtyFlags & 0x3L) != 0) {

            // The progress view gets the raw battery int and the last-charge view the raw long
            // recharge time; any formatting happens inside those adapters.
            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindProgress(this.cpBatteryProgress, androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryBattery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpectWorkDays, tvExpectWorkDaysAndroidStringValueAndAndroidStringKeyBatteryReportUnitDay);
            com.briririo.smarthome.devicesetting.binding_adapter.BatterReportBindingAdapterKt.bindLastCharge(this.tvLastCharge, androidxDatabindingViewDataBindingSafeUnboxSummeryGetSummaryRechargeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkDays, tvWorkDaysAndroidStringValueAndAndroidStringKeyBatteryReportUnitDay);
        }
    }
}
