/*
 * Gives typed access to three views of the activity_multiple_languages layout: a button, a
 * RecyclerView and a TitleTextView from the base widget package. Instances come only from the
 * static inflate and bind methods. Each passes R.layout.activity_multiple_languages to the data
 * binding library, and a concrete subclass supplies the found views to the protected constructor.
 * The layout's root and its included toolbar are not exposed here.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.comphome.R;

public abstract class ActivityMultipleLanguagesBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView rvLanguages;

  /**
   * A custom view type from the shared base module, not a platform TextView.
   */
  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Views are stored as passed, with no null check; the subclass is expected to supply views from
   * this layout.
   */
  protected ActivityMultipleLanguagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSure, RecyclerView rvLanguages,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.rvLanguages = rvLanguages;
    this.titleTextView = titleTextView;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root, if given, only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityMultipleLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultipleLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultipleLanguagesBinding>inflateInternal(inflater, R.layout.activity_multiple_languages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultipleLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no layout parameters are built for the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultipleLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMultipleLanguagesBinding>inflateInternal(inflater, R.layout.activity_multiple_languages, null, false, component);
  }

  public static ActivityMultipleLanguagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultipleLanguagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an activity_multiple_languages tree and casts the library's result to
    // this type.
    return (ActivityMultipleLanguagesBinding)bind(component, view, R.layout.activity_multiple_languages);
  }
}
