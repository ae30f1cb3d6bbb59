/*
 * Abstract binding for the second battery-report layout. It exposes a LineChart and a label
 * TextView and holds the BatteryReportViewModel variable the layout reads chart data from. The
 * subclass implements setVm to store the model and schedule a rebind, while getVm returns whatever
 * was last stored, possibly null. The inflate overloads without a component pass DataBindingUtil's
 * default one, and bind attaches to an already inflated layout_battery_report_part2 view.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.betteryreport.BatteryReportViewModel;
import com.github.mikephil.charting.charts.LineChart;

public abstract class LayoutBatteryReportPart2Binding extends ViewDataBinding {
  /**
   * Receives the view model's chart data list during the subclass's binding pass.
   */
  @NonNull
  public final LineChart reportChar;

  /**
   * Located by view id only; no expression in the subclass writes to it.
   */
  @NonNull
  public final TextView tvLastDataLabel;

  @Bindable
  protected BatteryReportViewModel mVm;

  protected LayoutBatteryReportPart2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart reportChar, TextView tvLastDataLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportChar = reportChar;
    this.tvLastDataLabel = tvLastDataLabel;
  }

  /**
   * The subclass stores vm, marks it dirty and requests a rebind, so the chart updates on the next
   * pass.
   */
  public abstract void setVm(@Nullable BatteryReportViewModel vm);

  @Nullable
  public BatteryReportViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutBatteryReportPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryReportPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged to ViewDataBinding, which creates the
    // concrete binding for this layout id.
    return ViewDataBinding.<LayoutBatteryReportPart2Binding>inflateInternal(inflater, R.layout.layout_battery_report_part2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBatteryReportPart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBatteryReportPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutBatteryReportPart2Binding>inflateInternal(inflater, R.layout.layout_battery_report_part2, null, false, component);
  }

  public static LayoutBatteryReportPart2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBatteryReportPart2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs view to be the root of layout_battery_report_part2.
    return (LayoutBatteryReportPart2Binding)bind(component, view, R.layout.layout_battery_report_part2);
  }
}
