package com.briririo.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.logger.MainViewModel;
import com.briririo.logger.R;

/**
 * Binding for activity_briririo_logger_setting. It exposes the switch view and the bindable view
 * model.
 */
public abstract class ActivityBriririoLoggerSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat logSwitch;

  /**
   * Assigned through the subclass's setViewModel, which also registers for property changes.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected ActivityBriririoLoggerSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat logSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logSwitch = logSwitch;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static ActivityBriririoLoggerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. A null component is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, container, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBriririoLoggerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_briririo_logger_setting. The root is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityBriririoLoggerSettingBinding>inflateInternal(inflater, R.layout.activity_briririo_logger_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBriririoLoggerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBriririoLoggerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and no parent supplies layout params for
    // it.
    return ViewDataBinding.<ActivityBriririoLoggerSettingBinding>inflateInternal(inflater, R.layout.activity_briririo_logger_setting, null, false, component);
  }

  public static ActivityBriririoLoggerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBriririoLoggerSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's tag must match this layout. This module's mapper throws on a missing or different
    // tag.
    return (ActivityBriririoLoggerSettingBinding)bind(component, view, R.layout.activity_briririo_logger_setting);
  }
}
