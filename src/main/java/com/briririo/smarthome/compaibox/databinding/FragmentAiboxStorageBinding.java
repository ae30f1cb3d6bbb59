/*
 * Declares the binding type for the fragment_aibox_storage layout. It holds an empty-state
 * LinearLayout and a RecyclerView as final fields and declares no bindable variables. Static
 * factories either inflate the layout, with or without a parent, or bind a view that is already
 * inflated, always through ViewDataBinding so the concrete binding is created.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compaibox.R;

public abstract class FragmentAiboxStorageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views the concrete binding located; _localFieldCount goes to the base class
   * unchanged.
   */
  protected FragmentAiboxStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and attachToRoot decides
   * whether the view is added to it.
   */
  @NonNull
  public static FragmentAiboxStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_aibox_storage and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentAiboxStorageBinding>inflateInternal(inflater, R.layout.fragment_aibox_storage, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is not attached and parent-based layout parameters are not
   * applied.
   */
  @NonNull
  public static FragmentAiboxStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiboxStorageBinding>inflateInternal(inflater, R.layout.fragment_aibox_storage, null, false, component);
  }

  /**
   * The view passed in must be the root of the fragment_aibox_storage layout.
   */
  public static FragmentAiboxStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiboxStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentAiboxStorageBinding)bind(component, view, R.layout.fragment_aibox_storage);
  }
}
