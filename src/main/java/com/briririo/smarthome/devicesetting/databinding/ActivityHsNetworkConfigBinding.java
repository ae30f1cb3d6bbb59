/*
 * Holds the views and bindable variables of the activity_hs_network_config layout: the root
 * LinearLayout flFragmentContainer, a TitleBar, an HSNetworkConfigViewModel and an
 * OnTitleBarListener. The setters are abstract, so the concrete binding decides how a new value
 * marks the layout dirty and reaches the views. The getters only return the last stored value,
 * which is null before any set. The static inflate and bind overloads fill in DataBindingUtil's
 * default component when none is given. They then delegate to ViewDataBinding with this layout's
 * resource.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.network.HSNetworkConfigViewModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public abstract class ActivityHsNetworkConfigBinding extends ViewDataBinding {
  /**
   * The root LinearLayout, which the concrete binding takes from slot 0.
   */
  @NonNull
  public final LinearLayout flFragmentContainer;

  /**
   * The title bar, which the concrete binding takes from slot 1; the click listener is applied to
   * it.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Exposed to the layout as vm and written through setVm, either directly or through setVariable
   * with BR.vm.
   */
  @Bindable
  protected HSNetworkConfigViewModel mVm;

  /**
   * Listener that the concrete binding passes to the title bar adapter whenever a rebind runs with
   * the click or full-refresh bit set.
   */
  @Bindable
  protected OnTitleBarListener mClick;

  protected ActivityHsNetworkConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout flFragmentContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.titleBar = titleBar;
  }

  public abstract void setVm(@Nullable HSNetworkConfigViewModel vm);

  @Nullable
  public HSNetworkConfigViewModel getVm() {
    return mVm;
  }

  /**
   * In the concrete binding this marks a dirty bit and schedules a rebind, so the listener reaches
   * titleBar on the next pass.
   */
  public abstract void setClick(@Nullable OnTitleBarListener click);

  @Nullable
  public OnTitleBarListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityHsNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityHsNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout resource into this binding type; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityHsNetworkConfigBinding>inflateInternal(inflater, R.layout.activity_hs_network_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHsNetworkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityHsNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ActivityHsNetworkConfigBinding>inflateInternal(inflater, R.layout.activity_hs_network_config, null, false, component);
  }

  public static ActivityHsNetworkConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityHsNetworkConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from activity_hs_network_config, cast to this type.
    return (ActivityHsNetworkConfigBinding)bind(component, view, R.layout.activity_hs_network_config);
  }
}
