/*
 * Declares the binding type for activity_logcat_detail, holding its export button, setting item
 * and title views, and offers static inflate and bind factories. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding with
 * R.layout.activity_logcat_detail; the concrete class is chosen by the registered mapper.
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

public abstract class ActivityLogcatDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExportToCVS;

  @NonNull
  public final CustomSettingItem itemView;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * The fields are final and filled once from the views the concrete subclass finds in the layout.
   */
  protected ActivityLogcatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnExportToCVS, CustomSettingItem itemView, TextView tvRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExportToCVS = btnExportToCVS;
    this.itemView = itemView;
    this.tvRecordTitle = tvRecordTitle;
  }

  @NonNull
  public static ActivityLogcatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, container, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLogcatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityLogcatDetailBinding>inflateInternal(inflater, R.layout.activity_logcat_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogcatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLogcatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the view is inflated standalone, with no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityLogcatDetailBinding>inflateInternal(inflater, R.layout.activity_logcat_detail, null, false, component);
  }

  public static ActivityLogcatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLogcatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper: for this layout id it returns an
    // ActivityLogcatDetailBindingImpl, and throws IllegalArgumentException if the view's tag is
    // not layout/activity_logcat_detail_0.
    return (ActivityLogcatDetailBinding)bind(component, view, R.layout.activity_logcat_detail);
  }
}
