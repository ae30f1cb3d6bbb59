/*
 * Declares the binding type for the fragment_aibox_storage_manager layout. It exposes a
 * device-list LinearLayout, a TabLayout and a ViewPager as final fields and declares no bindable
 * variables. Static inflate and bind factories go through ViewDataBinding and DataBindingUtil,
 * which create the concrete binding for this layout.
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
import androidx.viewpager.widget.ViewPager;

import com.briririo.smarthome.compaibox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAiboxStorageManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpFragmentContainer;

  /**
   * Stores the views the concrete binding located; _localFieldCount is passed on as the number of
   * observable field slots.
   */
  protected FragmentAiboxStorageManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDeviceList, TabLayout tabLayout,
      ViewPager vpFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDeviceList = llDeviceList;
    this.tabLayout = tabLayout;
    this.vpFragmentContainer = vpFragmentContainer;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentAiboxStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_aibox_storage_manager and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentAiboxStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_aibox_storage_manager, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is left unattached and parent-based layout parameters are not
   * applied.
   */
  @NonNull
  public static FragmentAiboxStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiboxStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_aibox_storage_manager, null, false, component);
  }

  /**
   * The view passed in must be the root of the fragment_aibox_storage_manager layout.
   */
  public static FragmentAiboxStorageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiboxStorageManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentAiboxStorageManagerBinding)bind(component, view, R.layout.fragment_aibox_storage_manager);
  }
}
