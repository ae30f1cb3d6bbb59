/*
 * Binding for R.layout.fragment_color_night_vision that holds two card views and a title view,
 * plus five bindable values. The values are a switch state and, for each card, two integer
 * resource values named Select and Id. Callers change a value through its abstract setter, which
 * the subclass implements to store it and schedule a rebind. The getters only return the stored
 * field, which is null until set. Inflate and bind overloads pass the layout id to ViewDataBinding
 * and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentColorNightVisionBinding extends ViewDataBinding {
  @Nullable
  public final MyCardView mcvColorNightVisionSwitchOff;

  @Nullable
  public final MyCardView mcvColorNightVisionSwitchOn;

  /**
   * Boxed, so it can be null. The subclass treats null differently from false when it computes the
   * off card's state.
   */
  @Bindable
  protected Boolean mIsSwitchOn;

  /**
   * Paired with mResSwitchOnMipmapId for the on card; the subclass passes both to a single
   * drawable adapter call.
   */
  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  @Bindable
  protected Integer mResSwitchOnMipmapId;

  /**
   * Paired with mResSwitchOffMipmapId for the off card. An unset value reaches the adapter as 0.
   */
  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  @Bindable
  protected Integer mResSwitchOffMipmapId;

  @Nullable
  public final TitleTextView titleTextView;

  /**
   * Stores the cards and title found by the subclass. All five bindable fields start null here.
   */
  protected FragmentColorNightVisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCardView mcvColorNightVisionSwitchOff,
      MyCardView mcvColorNightVisionSwitchOn, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvColorNightVisionSwitchOff = mcvColorNightVisionSwitchOff;
    this.mcvColorNightVisionSwitchOn = mcvColorNightVisionSwitchOn;
    this.titleTextView = titleTextView;
  }

  /**
   * The subclass implementation stores the value, sets a dirty bit, notifies listeners of
   * BR.isSwitchOn and requests a rebind.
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

  @NonNull
  public static FragmentColorNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root with the given component. With attachToRoot true the tree is added to
   * root.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentColorNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentColorNightVisionBinding)ViewDataBinding.<FragmentColorNightVisionBinding>inflateInternal(inflater, R.layout.fragment_color_night_vision, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorNightVisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller attaches the returned root itself.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentColorNightVisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentColorNightVisionBinding)ViewDataBinding.<FragmentColorNightVisionBinding>inflateInternal(inflater, R.layout.fragment_color_night_vision, null, false, component);
  }

  @NonNull
  public static FragmentColorNightVisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout; unlike the one-argument form, the result is
   * declared nullable.
   */
  @Deprecated
  @Nullable
  public static FragmentColorNightVisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentColorNightVisionBinding)bind(component, view, R.layout.fragment_color_night_vision);
  }
}
