/*
 * Gives typed access to the two views of the fragment_pir_light layout: a custom setting item and
 * an image view. Instances come either from inflating the layout through an inflate overload or
 * from bind on a view already inflated from it. All of these call ViewDataBinding with the
 * fragment_pir_light id, which builds the implementation subclass, and the constructor fixes both
 * fields for the life of the binding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentPirLightBinding extends ViewDataBinding {
  public final CustomSettingItem CSIAutomaticLight;

  public final ImageView ivPirLedSwitch;

  /**
   * Called only by the subclass with views found in the inflated tree. The names CSIAutomaticLight
   * and ivPirLedSwitch match the view ids in the layout.
   */
  protected FragmentPirLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem CSIAutomaticLight, ImageView ivPirLedSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSIAutomaticLight = CSIAutomaticLight;
    this.ivPirLedSwitch = ivPirLedSwitch;
  }

  @NonNull
  public static FragmentPirLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. Parent handling follows LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPirLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pir_light under the given parent and wraps it in one step.
    return ViewDataBinding.<FragmentPirLightBinding>inflateInternal(inflater, R.layout.fragment_pir_light, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPirLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPirLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is left without a parent, so the caller must attach it.
    return ViewDataBinding.<FragmentPirLightBinding>inflateInternal(inflater, R.layout.fragment_pir_light, null, false, component);
  }

  public static FragmentPirLightBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be inflated from fragment_pir_light.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPirLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the class that is registered for fragment_pir_light.
    return (FragmentPirLightBinding)bind(component, view, R.layout.fragment_pir_light);
  }
}
