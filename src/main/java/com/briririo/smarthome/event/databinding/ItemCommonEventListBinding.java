/*
 * Holds the views of the item_common_event_list layout plus one bindable EventModel, and provides
 * inflate and bind factories for that layout. The factories route to
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_common_event_list, and
 * default the component through DataBindingUtil.getDefaultComponent(). A concrete subclass finds
 * the nine views, passes them to the protected constructor, and implements setEventBean.
 * getEventBean returns whatever was last stored in mEventBean.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.circle.RCImageView;
import com.briririo.smarthome.data.EventModel;
import com.briririo.smarthome.event.R;
import com.briririo.smarthome.event.SingleLineWrapView;

public abstract class ItemCommonEventListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCommonEventListItemEventPlay;

  @NonNull
  public final RCImageView ivCommonEventListItemEventSrc;

  @NonNull
  public final LinearLayout llItemCommonEventListContainer;

  @NonNull
  public final SingleLineWrapView slwItemCommonEventListAiAlarmSrc;

  @NonNull
  public final TextView tvCommonCenterListItemDeviceNick;

  /**
   * Typed as ImageView, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvCommonCenterListItemEventCollectStatus;

  @NonNull
  public final TextView tvCommonCenterListItemEventOccurDate;

  @NonNull
  public final TextView tvCommonCenterListItemEventOccurTime;

  @NonNull
  public final TextView tvItemCommonEventListAiAlarmType;

  @Bindable
  protected EventModel mEventBean;

  /**
   * Views arrive in the same order as the subclass's super call. Four parameters are TextViews and
   * two are ImageViews, so a reordered call would still compile but bind the wrong views.
   */
  protected ItemCommonEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCommonEventListItemEventPlay, RCImageView ivCommonEventListItemEventSrc,
      LinearLayout llItemCommonEventListContainer,
      SingleLineWrapView slwItemCommonEventListAiAlarmSrc,
      TextView tvCommonCenterListItemDeviceNick,
      ImageView tvCommonCenterListItemEventCollectStatus,
      TextView tvCommonCenterListItemEventOccurDate,
      TextView tvCommonCenterListItemEventOccurTime, TextView tvItemCommonEventListAiAlarmType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommonEventListItemEventPlay = ivCommonEventListItemEventPlay;
    this.ivCommonEventListItemEventSrc = ivCommonEventListItemEventSrc;
    this.llItemCommonEventListContainer = llItemCommonEventListContainer;
    this.slwItemCommonEventListAiAlarmSrc = slwItemCommonEventListAiAlarmSrc;
    this.tvCommonCenterListItemDeviceNick = tvCommonCenterListItemDeviceNick;
    this.tvCommonCenterListItemEventCollectStatus = tvCommonCenterListItemEventCollectStatus;
    this.tvCommonCenterListItemEventOccurDate = tvCommonCenterListItemEventOccurDate;
    this.tvCommonCenterListItemEventOccurTime = tvCommonCenterListItemEventOccurTime;
    this.tvItemCommonEventListAiAlarmType = tvItemCommonEventListAiAlarmType;
  }

  /**
   * Implemented by the subclass. The stored value is what getEventBean returns afterwards.
   */
  public abstract void setEventBean(@Nullable EventModel eventBean);

  @Nullable
  public EventModel getEventBean() {
    return mEventBean;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static ItemCommonEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form that inflates R.layout.item_common_event_list through
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemCommonEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonEventListBinding>inflateInternal(inflater, R.layout.item_common_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  @Deprecated
  public static ItemCommonEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonEventListBinding>inflateInternal(inflater, R.layout.item_common_event_list, null, false, component);
  }

  /**
   * Binds an already-inflated tree of this layout instead of inflating a new one.
   */
  public static ItemCommonEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the base bind produced a binding for this layout id.
   */
  @Deprecated
  public static ItemCommonEventListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonEventListBinding)bind(component, view, R.layout.item_common_event_list);
  }
}
