/*
 * Gives typed access to the views of the activity_custom_ui layout: a frame placeholder, the root
 * RelativeLayout, an ImageView and a nested toolbar binding. Callers get an instance only through
 * the static inflate and bind methods. Each of these passes R.layout.activity_custom_ui to the
 * data binding library, which builds a concrete subclass that hands the views it found to the
 * protected constructor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class ActivityCustomUiBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout efImagepickerFragmentPlaceholder;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView photoPreview;

  /**
   * A binding rather than a view: the toolbar comes from an included layout, and its views are
   * reached through this object's own fields.
   */
  @NonNull
  public final EfImagepickerToolbarBinding toolbar;

  /**
   * Stores each argument as given, with no null check, so the subclass must pass views taken from
   * this layout.
   */
  protected ActivityCustomUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout efImagepickerFragmentPlaceholder, RelativeLayout main, ImageView photoPreview,
      EfImagepickerToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.efImagepickerFragmentPlaceholder = efImagepickerFragmentPlaceholder;
    this.main = main;
    this.photoPreview = photoPreview;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCustomUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomUiBinding>inflateInternal(inflater, R.layout.activity_custom_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are built for the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomUiBinding>inflateInternal(inflater, R.layout.activity_custom_ui, null, false, component);
  }

  public static ActivityCustomUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_custom_ui tree; the library's result is cast to
    // this type.
    return (ActivityCustomUiBinding)bind(component, view, R.layout.activity_custom_ui);
  }
}
