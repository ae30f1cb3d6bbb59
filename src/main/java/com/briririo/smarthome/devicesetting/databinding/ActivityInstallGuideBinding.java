/*
 * Binding type for the activity_install_guide layout, exposing no named views or variables. Its
 * role is to provide the factories that inflate that layout or attach to a view already inflated
 * from it, and to be the type that the concrete binding extends. Overloads without a component
 * argument fill in DataBindingUtil's default component and then delegate to ViewDataBinding with
 * this layout's resource.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public abstract class ActivityInstallGuideBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because callers reach no views with ids through this type.
   */
  protected ActivityInstallGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged, so they act as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityInstallGuideBinding>inflateInternal(inflater, R.layout.activity_install_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityInstallGuideBinding>inflateInternal(inflater, R.layout.activity_install_guide, null, false, component);
  }

  public static ActivityInstallGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityInstallGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from activity_install_guide, cast to this type.
    return (ActivityInstallGuideBinding)bind(component, view, R.layout.activity_install_guide);
  }
}
