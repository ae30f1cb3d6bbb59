/*
 * Declares the binding for the motion event filtering layout. It holds five nullable bindable
 * values (the switch state and, for each card, an idle and a selected image resource) and final
 * references to the next button, the two toggle cards, the title and the guideline. Getters return
 * the stored fields. The setters are abstract, so a subclass must supply the storing, dirty
 * marking and rebinding. Every inflate and bind overload ends at
 * R.layout.fragment_work_mode_motion_event_filtering, and the shorter forms pass DataBindingUtil's
 * default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentWorkModeMotionEventFilteringBinding extends ViewDataBinding {
  /**
   * Switch state; it stays null until set.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * Image resource ids are boxed, so null is allowed and means the value has not been set.
   */
  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  @Bindable
  protected Integer mResSwitchOnMipmapId;

  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  @Bindable
  protected Integer mResSwitchOffMipmapId;

  /**
   * The subclass passes in views it has already located, along with the number of observable
   * fields it tracks. The constructor only stores the references.
   */
  protected FragmentWorkModeMotionEventFilteringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMotionFilterNext, MyCardView mcvFilterTurnOff,
      MyCardView mcvFilterTurnOn, TitleTextView titleTextView, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMotionFilterNext = btnMotionFilterNext;
    this.mcvFilterTurnOff = mcvFilterTurnOff;
    this.mcvFilterTurnOn = mcvFilterTurnOn;
    this.titleTextView = titleTextView;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Abstract, so that a subclass decides how a change is recorded and when views are refreshed.
   */
  public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);

  @Nullable
  public Boolean getIsSwitchOn() {
    return mIsSwitchOn;
  }

  public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect);

  @Nullable
  public Integer getResSwitchOnMipmapSelect() {
    return mResSwitchOnMipmapSelect;
  }

  public abstract void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId);

  @Nullable
  public Integer getResSwitchOnMipmapId() {
    return mResSwitchOnMipmapId;
  }

  public abstract void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect);

  @Nullable
  public Integer getResSwitchOffMipmapSelect() {
    return mResSwitchOffMipmapSelect;
  }

  public abstract void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId);

  @Nullable
  public Integer getResSwitchOffMipmapId() {
    return mResSwitchOffMipmapId;
  }

  /**
   * The view references are final, so they are fixed for the life of the binding.
   */
  @NonNull
  public final Button btnMotionFilterNext;

  @NonNull
  public final MyCardView mcvFilterTurnOff;

  @NonNull
  public final MyCardView mcvFilterTurnOn;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public static FragmentWorkModeMotionEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeMotionEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the new view is added to root.
    return ViewDataBinding.<FragmentWorkModeMotionEventFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_motion_event_filtering, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkModeMotionEventFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeMotionEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no container supplies layout params.
    return ViewDataBinding.<FragmentWorkModeMotionEventFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_motion_event_filtering, null, false, component);
  }

  @NonNull
  public static FragmentWorkModeMotionEventFilteringBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeMotionEventFilteringBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this binding type.
    return (FragmentWorkModeMotionEventFilteringBinding)bind(component, view, R.layout.fragment_work_mode_motion_event_filtering);
  }
}
