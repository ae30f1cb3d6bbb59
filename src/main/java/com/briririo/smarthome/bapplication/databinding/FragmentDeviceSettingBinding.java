/*
 * Typed access to the fragment_device_setting layout. It holds seven view fields, one of which,
 * generalFunctionRoot, is itself a binding of an included layout, plus two variables: an isOutDoor
 * Boolean and a Group. The getters read the protected fields directly, while the setters are
 * abstract, so the concrete subclass decides how a new value is stored. Every inflate overload
 * ends in inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind. When no component is given, both substitute the default component.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.data.feature.Group;

public abstract class FragmentDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReconnect;

  @NonNull
  public final NestedScrollView contentPanel;

  @NonNull
  public final RecyclerView deviceSettingRecyclerView;

  /**
   * A binding rather than a view: the included layout's own fields are reached through it, and its
   * root sits inside this tree.
   */
  @NonNull
  public final LayoutDeviceSettingGeneralFunctionBinding generalFunctionRoot;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final TextView tvOfflineTips;

  /**
   * Boxed, so it is null until set; read back through getIsOutDoor.
   */
  @Bindable
  protected Boolean mIsOutDoor;

  /**
   * Filled by setGeneralFunctionGroup, either directly or through setVariable with the
   * generalFunctionGroup id.
   */
  @Bindable
  protected Group mGeneralFunctionGroup;

  /**
   * The arguments arrive in the order the subclass pulls them from its slot array, and each is
   * stored as given.
   */
  protected FragmentDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnReconnect, NestedScrollView contentPanel,
      RecyclerView deviceSettingRecyclerView,
      LayoutDeviceSettingGeneralFunctionBinding generalFunctionRoot, ImageView ivSettingIcon,
      ConstraintLayout offlineLayout, TextView tvOfflineTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReconnect = btnReconnect;
    this.contentPanel = contentPanel;
    this.deviceSettingRecyclerView = deviceSettingRecyclerView;
    this.generalFunctionRoot = generalFunctionRoot;
    this.ivSettingIcon = ivSettingIcon;
    this.offlineLayout = offlineLayout;
    this.tvOfflineTips = tvOfflineTips;
  }

  /**
   * The subclass stores the value in mIsOutDoor; null is allowed.
   */
  public abstract void setIsOutDoor(@Nullable Boolean isOutDoor);

  @Nullable
  public Boolean getIsOutDoor() {
    return mIsOutDoor;
  }

  /**
   * The subclass stores the value in mGeneralFunctionGroup; null is allowed.
   */
  public abstract void setGeneralFunctionGroup(@Nullable Group generalFunctionGroup);

  @Nullable
  public Group getGeneralFunctionGroup() {
    return mGeneralFunctionGroup;
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; with false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.fragment_device_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.fragment_device_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, null, false, component);
  }

  public static FragmentDeviceSettingBinding bind(@NonNull View view) {
    // The view must be the root of a tree already inflated from fragment_device_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the registered binding class, and the cast narrows it to this abstract
    // type.
    return (FragmentDeviceSettingBinding)bind(component, view, R.layout.fragment_device_setting);
  }
}
