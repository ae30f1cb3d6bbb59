/*
 * Abstract binding for the first battery-report layout. It holds the circular progress view, the
 * root LinearLayout and three text views, plus the BatteryReportSummaryModel variable that the
 * layout's expressions read. setSummery is left to the subclass, which stores the model and
 * schedules a rebind; getSummery only returns the stored reference. The static inflate and bind
 * factories mirror each other, defaulting the binding component when none is given and resolving
 * the concrete class through the layout id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView;
import com.briririo.smarthome.data.BatteryReportSummaryModel;
import com.briririo.smarthome.devicesetting.R;

public abstract class LayoutBatteryReportPart1Binding extends ViewDataBinding {
  /**
   * Receives the summary's battery value through bindProgress during the subclass's binding pass.
   */
  @NonNull
  public final CircleProgressView cpBatteryProgress;

  /**
   * Root view of the layout.
   */
  @NonNull
  public final LinearLayout llDeviceSettingEvent;

  /**
   * Shows leftDays followed by the day-unit string.
   */
  @NonNull
  public final TextView tvExpectWorkDays;

  /**
   * Shows the recharge time through bindLastCharge.
   */
  @NonNull
  public final TextView tvLastCharge;

  /**
   * Shows useDays followed by the day-unit string.
   */
  @NonNull
  public final TextView tvWorkDays;

  @Bindable
  protected BatteryReportSummaryModel mSummery;

  protected LayoutBatteryReportPart1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView cpBatteryProgress, LinearLayout llDeviceSettingEvent,
      TextView tvExpectWorkDays, TextView tvLastCharge, TextView tvWorkDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpBatteryProgress = cpBatteryProgress;
    this.llDeviceSettingEvent = llDeviceSettingEvent;
    this.tvExpectWorkDays = tvExpectWorkDays;
    this.tvLastCharge = tvLastCharge;
    this.tvWorkDays = tvWorkDays;
  }

  /**
   * Storing the model only schedules work: the views change on the next binding pass, not during
   * this call.
   */
  public abstract void setSummery(@Nullable BatteryReportSummaryModel summery);

  @Nullable
  public BatteryReportSummaryModel getSummery() {
    return mSummery;
  }

  @NonNull
  public static LayoutBatteryReportPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used here, so callers without a custom DataBindingComponent use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryReportPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBatteryReportPart1Binding>inflateInternal(inflater, R.layout.layout_battery_report_part1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryReportPart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryReportPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<LayoutBatteryReportPart1Binding>inflateInternal(inflater, R.layout.layout_battery_report_part1, null, false, component);
  }

  public static LayoutBatteryReportPart1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBatteryReportPart1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of layout_battery_report_part1.
    return (LayoutBatteryReportPart1Binding)bind(component, view, R.layout.layout_battery_report_part1);
  }
}
