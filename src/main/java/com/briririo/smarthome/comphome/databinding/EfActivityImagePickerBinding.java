/*
 * Gives typed access to the views of the ef_activity_image_picker layout: a frame placeholder, the
 * root RelativeLayout and a nested toolbar binding. Every static inflate and bind method passes
 * R.layout.ef_activity_image_picker to the data binding library. A concrete subclass then hands
 * the found views to the protected constructor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class EfActivityImagePickerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout efImagepickerFragmentPlaceholder;

  @NonNull
  public final RelativeLayout main;

  /**
   * A binding, not a view: the toolbar comes from an include, and its views are reached through
   * this object's own fields.
   */
  @NonNull
  public final EfImagepickerToolbarBinding toolbar;

  /**
   * Each argument is stored as passed, with no null check.
   */
  protected EfActivityImagePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout efImagepickerFragmentPlaceholder, RelativeLayout main,
      EfImagepickerToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.efImagepickerFragmentPlaceholder = efImagepickerFragmentPlaceholder;
    this.main = main;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EfActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EfActivityImagePickerBinding>inflateInternal(inflater, R.layout.ef_activity_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static EfActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no layout parameters are built for the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EfActivityImagePickerBinding>inflateInternal(inflater, R.layout.ef_activity_image_picker, null, false, component);
  }

  public static EfActivityImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfActivityImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ef_activity_image_picker tree; the library's result is cast
    // to this type.
    return (EfActivityImagePickerBinding)bind(component, view, R.layout.ef_activity_image_picker);
  }
}
