/*
 * Exposes the four views with ids in item_battery_report_data_card as final fields: tvIcon, which
 * is typed ImageView, and three TextViews. Static factories inflate the layout or wrap a view that
 * already exists. The three-argument and one-argument inflate methods add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_battery_report_data_card. Both bind overloads
 * pass the same layout id to the library bind call.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the item_battery_report_data_card layout, with the views that carry an id.
 */
public abstract class ItemBatteryReportDataCardBinding extends ViewDataBinding {
  /**
   * Typed ImageView even though the other tv fields are TextViews, so code using it must treat it
   * as an image view.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters are assigned one to one in order: icon, then tvText, tvUnit and tvValue. Swapping
   * the three TextView arguments still compiles but mislabels the fields.
   */
  protected ItemBatteryReportDataCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvIcon,
      TextView tvText,
      TextView tvUnit,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIcon = tvIcon;
    this.tvText = tvText;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemBatteryReportDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryReportDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to the library unchanged; null is allowed by the annotation.
    return ViewDataBinding.<ItemBatteryReportDataCardBinding>inflateInternal(inflater, R.layout.item_battery_report_data_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBatteryReportDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryReportDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching: the caller must place the returned root view in a container.
    return ViewDataBinding.<ItemBatteryReportDataCardBinding>inflateInternal(inflater, R.layout.item_battery_report_data_card, null, false, component);
  }

  public static ItemBatteryReportDataCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBatteryReportDataCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's binding type.
    return (ItemBatteryReportDataCardBinding)bind(component, view, R.layout.item_battery_report_data_card);
  }
}
