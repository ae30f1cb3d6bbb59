/*
 * Declares the binding for fragment_work_mode_event_filtering: five non-null view fields, plus
 * five bindable variables held in protected fields, namely a Boolean switch state and four Integer
 * resource values. Getters read those fields directly, while the setters are abstract, so the
 * concrete subclass decides how a new value is stored and applied. The factories follow the same
 * pattern as the layout's other bindings: inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, bind overloads pass it to ViewDataBinding.bind, and the
 * overloads without a component default it through DataBindingUtil.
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

public abstract class FragmentWorkModeEventFilteringBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHumanFilterNext;

  @NonNull
  public final MyCardView mcvFilterTurnOff;

  @NonNull
  public final MyCardView mcvFilterTurnOn;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final Guideline verticalGuideline;

  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * The four resource values are boxed Integers, so each one is null until its setter is called,
   * and any expression that unboxes them must allow for that.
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
   * Only the view fields are assigned here; the five variables keep their default null until their
   * setters run.
   */
  protected FragmentWorkModeEventFilteringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHumanFilterNext, MyCardView mcvFilterTurnOff,
      MyCardView mcvFilterTurnOn, TitleTextView titleTextView, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHumanFilterNext = btnHumanFilterNext;
    this.mcvFilterTurnOff = mcvFilterTurnOff;
    this.mcvFilterTurnOn = mcvFilterTurnOn;
    this.titleTextView = titleTextView;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Abstract so the subclass controls how a new switch state reaches the views; the getter below
   * only returns mIsSwitchOn.
   */
  public abstract void setIsSwitchOn(@Nullable Boolean isSwitchOn);

  @Nullable
  public Boolean getIsSwitchOn() {
    return mIsSwitchOn;
  }

  /**
   * Paired with the mipmap id setter below, and each pair of on and off values follows the same
   * nullable pattern.
   */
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

  /**
   * The off-state counterpart of the on-state resource setters above.
   */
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
   * Delegates with the default component, and the parent is used for layout params and optional
   * attachment.
   */
  @NonNull
  public static FragmentWorkModeEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModeEventFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_event_filtering, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkModeEventFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModeEventFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_event_filtering, null, false, component);
  }

  /**
   * Binds an existing view with the default component, for callers that inflated the layout
   * themselves.
   */
  public static FragmentWorkModeEventFilteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkModeEventFilteringBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWorkModeEventFilteringBinding)bind(component, view, R.layout.fragment_work_mode_event_filtering);
  }
}
