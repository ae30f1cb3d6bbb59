/*
 * Holds the three views with ids in item_ai_testing_row, an ImageView, a TextView and a
 * UISwitchButton, as final fields. Static factories inflate that layout or bind a view that
 * already exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to a deprecated overload. That overload calls ViewDataBinding.inflateInternal, or
 * the library bind method, with R.layout.item_ai_testing_row and casts nothing else. The fields
 * are public and final, so callers read views straight from the binding without any lookup by id.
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

import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the item_ai_testing_row layout, with the views that carry an id.
 */
public abstract class ItemAiTestingRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAiTestingTypeIcon;

  @NonNull
  public final TextView tvAiTestingTypeName;

  @NonNull
  public final UISwitchButton uisAiTestingTypeStatus;

  /**
   * A subclass must pass the views in this order: icon, name text, then switch. The fields are
   * assigned one to one from these parameters.
   */
  protected ItemAiTestingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAiTestingTypeIcon,
      TextView tvAiTestingTypeName,
      UISwitchButton uisAiTestingTypeStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAiTestingTypeIcon = ivAiTestingTypeIcon;
    this.tvAiTestingTypeName = tvAiTestingTypeName;
    this.uisAiTestingTypeStatus = uisAiTestingTypeStatus;
  }

  @NonNull
  public static ItemAiTestingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTestingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view; when it is false, root only
    // supplies layout parameters. Either way the binding's root is the inflated view.
    return ViewDataBinding.<ItemAiTestingRowBinding>inflateInternal(inflater, R.layout.item_ai_testing_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiTestingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiTestingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view to its
    // container.
    return ViewDataBinding.<ItemAiTestingRowBinding>inflateInternal(inflater, R.layout.item_ai_testing_row, null, false, component);
  }

  public static ItemAiTestingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiTestingRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library built the binding for R.layout.item_ai_testing_row, the id
    // given here.
    return (ItemAiTestingRowBinding)bind(component, view, R.layout.item_ai_testing_row);
  }
}
