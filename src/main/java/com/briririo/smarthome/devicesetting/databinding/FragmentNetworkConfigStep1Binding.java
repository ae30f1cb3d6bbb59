/*
 * Gives typed access to the four identified views of the first network configuration step layout.
 * It also holds two bindable values: a ConfigStep1ViewModel and a ConfigStep1Fragment.ClickProxy.
 * The setters are abstract, leaving the concrete subclass to store each value and schedule a
 * rebind, while the getters return the field, which is null until set. Factories inflate
 * fragment_network_config_step1 or bind to an existing view, and the overloads without a component
 * pass DataBindingUtil's default one on.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.network.ConfigStep1Fragment;
import com.briririo.smarthome.devicesetting.network.ConfigStep1ViewModel;

public abstract class FragmentNetworkConfigStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBleStep1Next;

  @NonNull
  public final FrameLayout flDoorIcon;

  @NonNull
  public final ImageView ivPowerUpIcon;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Both mVm and mClick start null and change only through the abstract setters.
   */
  @Bindable
  protected ConfigStep1ViewModel mVm;

  @Bindable
  protected ConfigStep1Fragment.ClickProxy mClick;

  protected FragmentNetworkConfigStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddBleStep1Next, FrameLayout flDoorIcon,
      ImageView ivPowerUpIcon, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBleStep1Next = btnAddBleStep1Next;
    this.flDoorIcon = flDoorIcon;
    this.ivPowerUpIcon = ivPowerUpIcon;
    this.titleTextView = titleTextView;
  }

  /**
   * This class only holds the field, so how a new view model reaches the views is up to the
   * concrete subclass.
   */
  public abstract void setVm(@Nullable ConfigStep1ViewModel Vm);

  @Nullable
  public ConfigStep1ViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ConfigStep1Fragment.ClickProxy Click);

  @Nullable
  public ConfigStep1Fragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentNetworkConfigStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkConfigStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, and in either case root can
    // supply layout parameters.
    return ViewDataBinding.<FragmentNetworkConfigStep1Binding>inflateInternal(inflater, R.layout.fragment_network_config_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetworkConfigStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkConfigStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentNetworkConfigStep1Binding>inflateInternal(inflater, R.layout.fragment_network_config_step1, null, false, component);
  }

  public static FragmentNetworkConfigStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetworkConfigStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_network_config_step1 layout.
    return (FragmentNetworkConfigStep1Binding)bind(component, view, R.layout.fragment_network_config_step1);
  }
}
