/*
 * Gives typed access to the views of activity_aegis_permission: three CustomSettingItem entries,
 * three LinearLayout rows, a TitleTextView, a next Button and a help TextView. The constructor
 * receives views already found by a subclass and stores them in public final fields, which callers
 * use directly after inflate or bind. The static factories supply the default component when none
 * is given and pass this layout id to ViewDataBinding. That either inflates fresh views or wraps a
 * view tree already built from this layout.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class ActivityAegisPermissionBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned exactly once, in the constructor, from the slot the
   * subclass cast for it.
   */
  @NonNull
  public final CustomSettingItem CSIBlueTooth;

  @NonNull
  public final CustomSettingItem CSILocation;

  @NonNull
  public final CustomSettingItem CSIPower;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llBlueTooth;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPower;

  /**
   * The layout's title view, a TitleTextView from the base widget package.
   */
  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvAutoLockHelp;

  /**
   * Parameters are matched by position only. Swapping two of the same type, such as the three
   * CustomSettingItem or the three LinearLayout arguments, still compiles but stores the wrong
   * view in each field.
   */
  protected ActivityAegisPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem CSIBlueTooth, CustomSettingItem CSILocation,
      CustomSettingItem CSIPower, Button btnNext, LinearLayout llBlueTooth, LinearLayout llLocation,
      LinearLayout llPower, TitleTextView titleTextView, TextView tvAutoLockHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSIBlueTooth = CSIBlueTooth;
    this.CSILocation = CSILocation;
    this.CSIPower = CSIPower;
    this.btnNext = btnNext;
    this.llBlueTooth = llBlueTooth;
    this.llLocation = llLocation;
    this.llPower = llPower;
    this.titleTextView = titleTextView;
    this.tvAutoLockHelp = tvAutoLockHelp;
  }

  @NonNull
  public static ActivityAegisPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding for its top view cast
    // to this type.
    return ViewDataBinding.<ActivityAegisPermissionBinding>inflateInternal(inflater, R.layout.activity_aegis_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAegisPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAegisPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityAegisPermissionBinding>inflateInternal(inflater, R.layout.activity_aegis_permission, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAegisPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAegisPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from activity_aegis_permission.
    return (ActivityAegisPermissionBinding)bind(component, view, R.layout.activity_aegis_permission);
  }
}
