/*
 * Declares the binding type for the common event list fragment layout, holding one final reference
 * per view with an id: an app bar header, an AutoWrapView, a SwipeRefreshLayout, a RecyclerView,
 * and a no-data LinearLayout, ImageView and TextView. The references are set only by the protected
 * constructor, which the Impl calls with the views it found by id. Callers get instances through
 * inflate or bind, which go through ViewDataBinding with R.layout.fragment_common_event_list.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briririo.smarthome.event.AutoWrapView;
import com.briririo.smarthome.event.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCommonEventListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablCommonEventCenterHeader;

  @NonNull
  public final ImageView ivCommonEventCenterNoData;

  @NonNull
  public final LinearLayout llCommonEventCenterNoDataContainer;

  /**
   * Filled from bindings slot 1 in the Impl; the cast there fails if this layout's view with that
   * id is not a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout pfvCommonEventCenterRefreshContainer;

  @NonNull
  public final RecyclerView rcvCommonEventCenterEventList;

  @NonNull
  public final TextView tvCommonEventCenterNoDataTips;

  @NonNull
  public final AutoWrapView wvCommonEventCenterTabContainer;

  /**
   * The argument order must match the casts in the Impl's constructor: each view parameter is
   * paired with a fixed bindings slot, so reordering either side assigns the wrong views or throws
   * ClassCastException.
   */
  protected FragmentCommonEventListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout ablCommonEventCenterHeader,
      ImageView ivCommonEventCenterNoData, LinearLayout llCommonEventCenterNoDataContainer,
      SwipeRefreshLayout pfvCommonEventCenterRefreshContainer,
      RecyclerView rcvCommonEventCenterEventList, TextView tvCommonEventCenterNoDataTips,
      AutoWrapView wvCommonEventCenterTabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablCommonEventCenterHeader = ablCommonEventCenterHeader;
    this.ivCommonEventCenterNoData = ivCommonEventCenterNoData;
    this.llCommonEventCenterNoDataContainer = llCommonEventCenterNoDataContainer;
    this.pfvCommonEventCenterRefreshContainer = pfvCommonEventCenterRefreshContainer;
    this.rcvCommonEventCenterEventList = rcvCommonEventCenterEventList;
    this.tvCommonEventCenterNoDataTips = tvCommonEventCenterNoDataTips;
    this.wvCommonEventCenterTabContainer = wvCommonEventCenterTabContainer;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the inflated tree is
   * added to root.
   */
  @NonNull
  public static FragmentCommonEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonEventListBinding>inflateInternal(inflater, R.layout.fragment_common_event_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentCommonEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonEventListBinding>inflateInternal(inflater, R.layout.fragment_common_event_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the mapper rejects a view whose tag is not
   * layout/fragment_common_event_list_0.
   */
  @NonNull
  public static FragmentCommonEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonEventListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommonEventListBinding)bind(component, view, R.layout.fragment_common_event_list);
  }
}
