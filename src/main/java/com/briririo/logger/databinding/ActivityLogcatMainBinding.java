/*
 * Gives typed access to the six views of the layout activity_logcat_main: two settings items and
 * four text views. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and bind attaches to a view tree that already exists. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and set once in
 * the constructor, so a subclass has to hand over every view when it is built.
 */
package com.briririo.logger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.logger.R;
import com.briririo.smarthome.base.wiget.CustomSettingItem;

public abstract class ActivityLogcatMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem CSIDebugMode;

  @NonNull
  public final TextView btnClearCache;

  @NonNull
  public final TextView btnExportToCVS;

  @NonNull
  public final TextView btnUploadToServer;

  @NonNull
  public final CustomSettingItem itemView;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * _localFieldCount goes to ViewDataBinding, where it sizes the table of observed fields. The six
   * views are stored in the order given, so a subclass must pass them in exactly this parameter
   * order or the fields will point at the wrong widgets.
   */
  protected ActivityLogcatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem CSIDebugMode, TextView btnClearCache, TextView btnExportToCVS,
      TextView btnUploadToServer, CustomSettingItem itemView, TextView tvRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSIDebugMode = CSIDebugMode;
    this.btnClearCache = btnClearCache;
    this.btnExportToCVS = btnExportToCVS;
    this.btnUploadToServer = btnUploadToServer;
    this.itemView = itemView;
    this.tvRecordTitle = tvRecordTitle;
  }

  @NonNull
  public static ActivityLogcatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default DataBindingComponent, so callers that do not use a custom
    // component need only this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead
   * of type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityLogcatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<ActivityLogcatMainBinding>inflateInternal(inflater, R.layout.activity_logcat_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogcatMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead
   * of type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityLogcatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the view gets no parent layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ActivityLogcatMainBinding>inflateInternal(inflater, R.layout.activity_logcat_main, null, false, component);
  }

  public static ActivityLogcatMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead
   * of type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static ActivityLogcatMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_logcat_main. A binding of any
    // other type for that view makes the cast throw ClassCastException.
    return (ActivityLogcatMainBinding)bind(component, view, R.layout.activity_logcat_main);
  }
}
