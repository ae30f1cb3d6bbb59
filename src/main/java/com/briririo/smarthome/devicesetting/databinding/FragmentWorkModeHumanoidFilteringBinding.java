/*
 * Declares the binding for the humanoid filtering layout. It holds five nullable bindable values
 * (the switch state and, for each card, an idle and a selected image resource) and final
 * references to the next button, the two cards, the title and the guideline. Getters return the
 * stored values directly. The setters are abstract; FragmentWorkModeHumanoidFilteringBindingImpl
 * implements them and also schedules the view updates. The static inflate and bind methods all
 * resolve to R.layout.fragment_work_mode_humanoid_filtering, and the shorter overloads fill in the
 * default binding component.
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

public abstract class FragmentWorkModeHumanoidFilteringBinding extends ViewDataBinding {
  /**
   * The field is protected so that the subclass setters can write it. It may be null, and the
   * implementation then passes null to the on card.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * Resource ids are boxed so that null can mean unset; the implementation treats null as 0 when
   * binding.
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
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable fields tracked, and FragmentWorkModeHumanoidFilteringBindingImpl passes 0.
   */
  protected FragmentWorkModeHumanoidFilteringBinding(Object _bindingComponent, View _root,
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
   * Abstract so that the implementation can pair storing the value with dirty marking and a rebind
   * request.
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
   * View references are final and set once in the constructor, so they always point at the views
   * of the inflated layout.
   */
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

  @NonNull
  public static FragmentWorkModeHumanoidFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default one from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeHumanoidFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, following LayoutInflater.
    return ViewDataBinding.<FragmentWorkModeHumanoidFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_humanoid_filtering, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkModeHumanoidFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeHumanoidFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentWorkModeHumanoidFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_humanoid_filtering, null, false, component);
  }

  @NonNull
  public static FragmentWorkModeHumanoidFilteringBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkModeHumanoidFilteringBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding.bind to this type for the layout id.
    return (FragmentWorkModeHumanoidFilteringBinding)bind(component, view, R.layout.fragment_work_mode_humanoid_filtering);
  }
}
