/*
 * Abstract binding for layout_device_setting_3th_service. It exposes three CustomSettingItem rows
 * and their LinearLayout container, together with a Group variable the layout can read. setGroup
 * is left to a subclass, and getGroup returns the stored Group or null. As in the other bindings
 * here, the inflate and bind overloads without a component supply DataBindingUtil's default one,
 * and the overloads that take a component resolve the concrete binding by layout id.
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

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.R;

public abstract class LayoutDeviceSetting3thServiceBinding extends ViewDataBinding {
  /**
   * The three rows and the container are final and assigned once from the subclass's constructor.
   */
  @NonNull
  public final CustomSettingItem ci3ThAlexa;

  @NonNull
  public final CustomSettingItem ci3ThGoogle;

  @NonNull
  public final CustomSettingItem ci3ThIffTtt;

  @NonNull
  public final LinearLayout llDeviceSetting3thService;

  @Bindable
  protected Group mGroup;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
   * tracking from it.
   */
  protected LayoutDeviceSetting3thServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ci3ThAlexa, CustomSettingItem ci3ThGoogle,
      CustomSettingItem ci3ThIffTtt, LinearLayout llDeviceSetting3thService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ci3ThAlexa = ci3ThAlexa;
    this.ci3ThGoogle = ci3ThGoogle;
    this.ci3ThIffTtt = ci3ThIffTtt;
    this.llDeviceSetting3thService = llDeviceSetting3thService;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  @NonNull
  public static LayoutDeviceSetting3thServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the returned binding is the
    // same either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSetting3thServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeviceSetting3thServiceBinding>inflateInternal(inflater, R.layout.layout_device_setting_3th_service, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceSetting3thServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceSetting3thServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<LayoutDeviceSetting3thServiceBinding>inflateInternal(inflater, R.layout.layout_device_setting_3th_service, null, false, component);
  }

  public static LayoutDeviceSetting3thServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceSetting3thServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of layout_device_setting_3th_service.
    return (LayoutDeviceSetting3thServiceBinding)bind(component, view, R.layout.layout_device_setting_3th_service);
  }
}
