/*
 * Declares the typed binding for the battery report screen. It holds a root container, two
 * included report sections, recycler views for today's and average data, a title bar and two text
 * views. It also keeps eight bindable values for the layout to use: a view model, an adapter and a
 * grid layout manager for each list, one shared horizontal decoration, and two click listeners.
 * Setters are abstract and left to the concrete binding, and each getter returns its stored field.
 * Static inflate and bind methods resolve the activity_battery_report layout to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.decoration.GridHorizontalDecoration;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.betteryreport.BatteryReportViewModel;
import com.briririo.smarthome.devicesetting.betteryreport.adapter.ReportDataCardAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kunminx.binding_recyclerview.layout_manager.WrapContentGridLayoutManager;

public abstract class ActivityBatteryReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flFragmentContainer;

  /**
   * This is the binding of an included section rather than a view, and its own views are reached
   * through it. part2 works the same way.
   */
  @NonNull
  public final LayoutBatteryReportPart1Binding part1;

  @NonNull
  public final LayoutBatteryReportPart2Binding part2;

  @NonNull
  public final RecyclerView rvAverage;

  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSelectTime;

  /**
   * These protected fields hold the bindable values. Before any value is stored, the getters
   * return null.
   */
  @Bindable
  protected BatteryReportViewModel mVm;

  /**
   * Today and average lists have separate adapter and layout-manager slots, so each list can be
   * given its own instance. The decoration has a single slot.
   */
  @Bindable
  protected ReportDataCardAdapter mTodayAdapter;

  @Bindable
  protected ReportDataCardAdapter mAverageAdapter;

  @Bindable
  protected WrapContentGridLayoutManager mTodayGridLayoutManager;

  @Bindable
  protected WrapContentGridLayoutManager mAverageGridLayoutManager;

  @Bindable
  protected GridHorizontalDecoration mGridHorizontalDecoration;

  /**
   * There are two listener types: OnTitleBarListener for the title bar library and a plain
   * View.OnClickListener held in mViewClick.
   */
  @Bindable
  protected OnTitleBarListener mClick;

  @Bindable
  protected View.OnClickListener mViewClick;

  /**
   * Included section bindings are passed in next to plain views, so a subclass must create them
   * before it calls this constructor.
   */
  protected ActivityBatteryReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flFragmentContainer, LayoutBatteryReportPart1Binding part1,
      LayoutBatteryReportPart2Binding part2, RecyclerView rvAverage, RecyclerView rvToday,
      TitleBar titleBar, TextView tvHelp, TextView tvSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.part1 = part1;
    this.part2 = part2;
    this.rvAverage = rvAverage;
    this.rvToday = rvToday;
    this.titleBar = titleBar;
    this.tvHelp = tvHelp;
    this.tvSelectTime = tvSelectTime;
  }

  public abstract void setVm(@Nullable BatteryReportViewModel vm);

  @Nullable
  public BatteryReportViewModel getVm() {
    return mVm;
  }

  public abstract void setTodayAdapter(@Nullable ReportDataCardAdapter todayAdapter);

  @Nullable
  public ReportDataCardAdapter getTodayAdapter() {
    return mTodayAdapter;
  }

  public abstract void setAverageAdapter(@Nullable ReportDataCardAdapter averageAdapter);

  @Nullable
  public ReportDataCardAdapter getAverageAdapter() {
    return mAverageAdapter;
  }

  public abstract void setTodayGridLayoutManager(
      @Nullable WrapContentGridLayoutManager todayGridLayoutManager);

  @Nullable
  public WrapContentGridLayoutManager getTodayGridLayoutManager() {
    return mTodayGridLayoutManager;
  }

  public abstract void setAverageGridLayoutManager(
      @Nullable WrapContentGridLayoutManager averageGridLayoutManager);

  @Nullable
  public WrapContentGridLayoutManager getAverageGridLayoutManager() {
    return mAverageGridLayoutManager;
  }

  public abstract void setGridHorizontalDecoration(
      @Nullable GridHorizontalDecoration gridHorizontalDecoration);

  @Nullable
  public GridHorizontalDecoration getGridHorizontalDecoration() {
    return mGridHorizontalDecoration;
  }

  public abstract void setClick(@Nullable OnTitleBarListener click);

  @Nullable
  public OnTitleBarListener getClick() {
    return mClick;
  }

  public abstract void setViewClick(@Nullable View.OnClickListener viewClick);

  @Nullable
  public View.OnClickListener getViewClick() {
    return mViewClick;
  }

  @NonNull
  public static ActivityBatteryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, which stays null
    // unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatteryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryReportBinding>inflateInternal(inflater, R.layout.activity_battery_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatteryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters of the XML root are not applied here.
    return ViewDataBinding.<ActivityBatteryReportBinding>inflateInternal(inflater, R.layout.activity_battery_report, null, false, component);
  }

  public static ActivityBatteryReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_battery_report. A view from another layout
    // does not give this type.
    return (ActivityBatteryReportBinding)bind(component, view, R.layout.activity_battery_report);
  }
}
