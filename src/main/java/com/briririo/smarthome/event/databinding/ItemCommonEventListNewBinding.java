/*
 * Exposes the views of item_common_event_list_new as typed fields together with a bindable
 * EventModel, and supplies inflate and bind factories for that layout. Every factory reaches
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_common_event_list_new, and
 * overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass locates the
 * eight views, passes them through the protected constructor, and implements setEventBean;
 * getEventBean returns the stored model. Compared with the ItemCommonEventList binding, it adds a
 * CheckBox and a second ImageView, and drops the date, collect-status and alarm-type views.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.circle.RCImageView;
import com.briririo.smarthome.data.EventModel;
import com.briririo.smarthome.event.R;
import com.briririo.smarthome.event.SingleLineWrapView;

public abstract class ItemCommonEventListNewBinding extends ViewDataBinding {

  /**
   * Gives direct access to the CheckBox's checked state. Nothing in this binding links that state
   * to mEventBean.
   */
  @NonNull
  public final CheckBox cbCommonCenterListItemEventListNew;

  @NonNull
  public final ImageView ivCommonEventListItemEventPlay;

  @NonNull
  public final RCImageView ivCommonEventListItemEventSrc;

  @NonNull
  public final ImageView ivItemCommonEventListDetail;

  @NonNull
  public final LinearLayout llItemCommonEventListContainer;

  @NonNull
  public final SingleLineWrapView slwItemCommonEventListAiAlarmSrc;

  @NonNull
  public final TextView tvCommonCenterListItemDeviceNick;

  @NonNull
  public final TextView tvCommonCenterListItemEventOccurTime;

  /**
   * Written by the subclass's setEventBean and read by getEventBean. It is null until set.
   */
  @Bindable
  protected EventModel mEventBean;

  /**
   * Parameter order must match the subclass's super call. Two parameters are TextViews and three
   * are ImageView-typed, so a swap would still compile.
   */
  protected ItemCommonEventListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCommonCenterListItemEventListNew,
      ImageView ivCommonEventListItemEventPlay, RCImageView ivCommonEventListItemEventSrc,
      ImageView ivItemCommonEventListDetail, LinearLayout llItemCommonEventListContainer,
      SingleLineWrapView slwItemCommonEventListAiAlarmSrc,
      TextView tvCommonCenterListItemDeviceNick, TextView tvCommonCenterListItemEventOccurTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCommonCenterListItemEventListNew = cbCommonCenterListItemEventListNew;
    this.ivCommonEventListItemEventPlay = ivCommonEventListItemEventPlay;
    this.ivCommonEventListItemEventSrc = ivCommonEventListItemEventSrc;
    this.ivItemCommonEventListDetail = ivItemCommonEventListDetail;
    this.llItemCommonEventListContainer = llItemCommonEventListContainer;
    this.slwItemCommonEventListAiAlarmSrc = slwItemCommonEventListAiAlarmSrc;
    this.tvCommonCenterListItemDeviceNick = tvCommonCenterListItemDeviceNick;
    this.tvCommonCenterListItemEventOccurTime = tvCommonCenterListItemEventOccurTime;
  }

  /**
   * Subclass hook that stores the model later returned by getEventBean.
   */
  public abstract void setEventBean(@Nullable EventModel eventBean);

  @Nullable
  public EventModel getEventBean() {
    return mEventBean;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static ItemCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form that inflates R.layout.item_common_event_list_new.
   */
  @NonNull
  @Deprecated
  public static ItemCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonEventListNewBinding>inflateInternal(inflater, R.layout.item_common_event_list_new, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree with no parent, using the default component.
   */
  @NonNull
  public static ItemCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonEventListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonEventListNewBinding>inflateInternal(inflater, R.layout.item_common_event_list_new, null, false, component);
  }

  /**
   * Wraps an already-inflated tree of this layout with the default component.
   */
  public static ItemCommonEventListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base bind returned a binding for this layout id.
   */
  @Deprecated
  public static ItemCommonEventListNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonEventListNewBinding)bind(component, view, R.layout.item_common_event_list_new);
  }
}
