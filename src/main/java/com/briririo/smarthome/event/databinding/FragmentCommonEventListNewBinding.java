/*
 * Exposes the views of the fragment_common_event_list_new layout as typed public final fields, and
 * provides static factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in the base
 * bind with the same id. Overloads that take no component fill one in from
 * DataBindingUtil.getDefaultComponent(). The abstract class only stores references. A concrete
 * subclass finds the views in the inflated tree and passes them to the protected constructor,
 * after which callers use the fields instead of findViewById.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briririo.smarthome.event.R;
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.ListGSYVideoPlayerView;

/**
 * Kept abstract so a layout-specific subclass supplies the located views. It declares no bindable
 * variables, so it carries view references only.
 */
public abstract class FragmentCommonEventListNewBinding extends ViewDataBinding {

  /**
   * Typed as ListGSYVideoPlayerView rather than a generic View, so the player's own methods can be
   * called without a cast.
   */
  @NonNull
  public final ListGSYVideoPlayerView csGsyCommonEventListCloudPlayBackVideoPlayer;

  @NonNull
  public final FrameLayout flCommonEventListLocalPlayBackVideoContainer;

  @NonNull
  public final FrameLayout flCommonLocalCloudPlayBackPlayWayContainer;

  @NonNull
  public final ImageView ivCommonEventCenterEventListClickIcon;

  @NonNull
  public final ImageView ivCommonEventCenterEventListNewNoData;

  @NonNull
  public final LinearLayout llCommonEventCenterEventListNewNoDataContainer;

  @NonNull
  public final LinearLayout llCommonVideoPlayWayList;

  @NonNull
  public final SwipeRefreshLayout pfvCommonEventCenterEventListNewRefreshContainer;

  @NonNull
  public final RecyclerView rcvCommonEventCenterEventListNewEventContainer;

  @NonNull
  public final RelativeLayout rlCommonEventCenterEventListNewClickGuideContainer;

  @NonNull
  public final TextView tvCommonCurrentVideoPlayWay;

  @NonNull
  public final TextView tvCommonEventCenterEventListClickTip;

  @NonNull
  public final TextView tvCommonEventCenterEventListClickTipClose;

  @NonNull
  public final TextView tvCommonEventCenterEventListNewNoDataTips;

  @NonNull
  public final TextView tvCommonVideoCloudPlayWay;

  @NonNull
  public final TextView tvCommonVideoLocalPlayWay;

  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View tvCommonVideoResolution2kDividerLine;

  /**
   * Stores views that the subclass has already located. The argument order must match the
   * subclass's super call exactly: six parameters are TextViews and a View slot accepts any of
   * them, so a swapped argument would still compile yet wire the wrong view. _localFieldCount
   * tells ViewDataBinding how many observable local fields to track.
   */
  protected FragmentCommonEventListNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListGSYVideoPlayerView csGsyCommonEventListCloudPlayBackVideoPlayer,
      FrameLayout flCommonEventListLocalPlayBackVideoContainer,
      FrameLayout flCommonLocalCloudPlayBackPlayWayContainer,
      ImageView ivCommonEventCenterEventListClickIcon,
      ImageView ivCommonEventCenterEventListNewNoData,
      LinearLayout llCommonEventCenterEventListNewNoDataContainer,
      LinearLayout llCommonVideoPlayWayList,
      SwipeRefreshLayout pfvCommonEventCenterEventListNewRefreshContainer,
      RecyclerView rcvCommonEventCenterEventListNewEventContainer,
      RelativeLayout rlCommonEventCenterEventListNewClickGuideContainer,
      TextView tvCommonCurrentVideoPlayWay, TextView tvCommonEventCenterEventListClickTip,
      TextView tvCommonEventCenterEventListClickTipClose,
      TextView tvCommonEventCenterEventListNewNoDataTips, TextView tvCommonVideoCloudPlayWay,
      TextView tvCommonVideoLocalPlayWay, View tvCommonVideoResolution2kDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csGsyCommonEventListCloudPlayBackVideoPlayer = csGsyCommonEventListCloudPlayBackVideoPlayer;
    this.flCommonEventListLocalPlayBackVideoContainer = flCommonEventListLocalPlayBackVideoContainer;
    this.flCommonLocalCloudPlayBackPlayWayContainer = flCommonLocalCloudPlayBackPlayWayContainer;
    this.ivCommonEventCenterEventListClickIcon = ivCommonEventCenterEventListClickIcon;
    this.ivCommonEventCenterEventListNewNoData = ivCommonEventCenterEventListNewNoData;
    this.llCommonEventCenterEventListNewNoDataContainer = llCommonEventCenterEventListNewNoDataContainer;
    this.llCommonVideoPlayWayList = llCommonVideoPlayWayList;
    this.pfvCommonEventCenterEventListNewRefreshContainer = pfvCommonEventCenterEventListNewRefreshContainer;
    this.rcvCommonEventCenterEventListNewEventContainer = rcvCommonEventCenterEventListNewEventContainer;
    this.rlCommonEventCenterEventListNewClickGuideContainer = rlCommonEventCenterEventListNewClickGuideContainer;
    this.tvCommonCurrentVideoPlayWay = tvCommonCurrentVideoPlayWay;
    this.tvCommonEventCenterEventListClickTip = tvCommonEventCenterEventListClickTip;
    this.tvCommonEventCenterEventListClickTipClose = tvCommonEventCenterEventListClickTipClose;
    this.tvCommonEventCenterEventListNewNoDataTips = tvCommonEventCenterEventListNewNoDataTips;
    this.tvCommonVideoCloudPlayWay = tvCommonVideoCloudPlayWay;
    this.tvCommonVideoLocalPlayWay = tvCommonVideoLocalPlayWay;
    this.tvCommonVideoResolution2kDividerLine = tvCommonVideoResolution2kDividerLine;
  }

  /**
   * Inflates with the default DataBindingComponent. When attachToRoot is true, the new tree is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. Passes an explicit component straight to inflateInternal, which inflates
   * R.layout.fragment_common_event_list_new and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonEventListNewBinding>inflateInternal(inflater, R.layout.fragment_common_event_list_new, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the result is detached and the XML's root layout_ attributes
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonEventListNewBinding>inflateInternal(inflater, R.layout.fragment_common_event_list_new, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static FragmentCommonEventListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form. The cast assumes the base bind returned a binding for this
   * layout id.
   */
  @Deprecated
  public static FragmentCommonEventListNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommonEventListNewBinding)bind(component, view, R.layout.fragment_common_event_list_new);
  }
}
