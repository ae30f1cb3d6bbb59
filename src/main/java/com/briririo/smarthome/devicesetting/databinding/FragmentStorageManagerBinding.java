/*
 * Declares the binding for the fragment_storage_manager layout: a container LinearLayout, a
 * TabLayout, a ViewPager2 and a nullable showTab value that the generated subclass turns into view
 * state through setShowTab. The four inflate overloads and two bind overloads all end in
 * inflateInternal or bind with this layout's id. The shorter forms fill in DataBindingUtil's
 * default component. Callers get the typed views as public final fields once inflation or binding
 * returns.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briririo.smarthome.devicesetting.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentStorageManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpFragmentContainer;

  /**
   * Written only by the subclass's setShowTab; getShowTab returns it as stored, so callers must
   * allow null.
   */
  @Bindable
  protected Boolean mShowTab;

  /**
   * The view arguments come from the subclass's bindings array, and _localFieldCount tells the
   * base how many observable fields to track.
   */
  protected FragmentStorageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentPanel, TabLayout tabLayout, ViewPager2 vpFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPanel = contentPanel;
    this.tabLayout = tabLayout;
    this.vpFragmentContainer = vpFragmentContainer;
  }

  public abstract void setShowTab(@Nullable Boolean showTab);

  @Nullable
  public Boolean getShowTab() {
    return mShowTab;
  }

  /**
   * The parent is passed to LayoutInflater for layout parameters, and the view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_storage_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentStorageManagerBinding>inflateInternal(inflater, R.layout.fragment_storage_manager, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * fragment_storage_manager.
   */
  public static FragmentStorageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorageManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStorageManagerBinding)bind(component, view, R.layout.fragment_storage_manager);
  }
}
