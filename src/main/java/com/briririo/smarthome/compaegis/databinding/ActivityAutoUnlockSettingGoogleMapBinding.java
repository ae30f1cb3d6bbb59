/*
 * Base binding for the activity_auto_unlock_setting_google_map screen: it has no variables and
 * only exposes six views from the layout as final fields. The subclass finds the views and hands
 * them to the constructor. The static factories inflate the layout or attach to one already
 * inflated, and the plain ones forward with DataBindingUtil's default component.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.compaegis.R;

public abstract class ActivityAutoUnlockSettingGoogleMapBinding extends ViewDataBinding {
  /**
   * The view fields are filled once in the constructor from the views the subclass found by id.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLocationDetail;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View locatioView;

  @NonNull
  public final TextView tvAutoLockHelp;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final UISwitchButton uisbAutoUnlock;

  /**
   * Views come in field order, which the subclass must keep when it passes its binding slots.
   */
  protected ActivityAutoUnlockSettingGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBack,
      LinearLayout llLocationDetail,
      View locatioView,
      TextView tvAutoLockHelp,
      TextView tvLocationDetail,
      UISwitchButton uisbAutoUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llLocationDetail = llLocationDetail;
    this.locatioView = locatioView;
    this.tvAutoLockHelp = tvAutoLockHelp;
    this.tvLocationDetail = tvLocationDetail;
    this.uisbAutoUnlock = uisbAutoUnlock;
  }

  @NonNull
  public static ActivityAutoUnlockSettingGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout params; true also adds the inflated view to
   * root.
   */
  @NonNull
  @Deprecated
  public static ActivityAutoUnlockSettingGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoUnlockSettingGoogleMapBinding>inflateInternal(inflater, R.layout.activity_auto_unlock_setting_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoUnlockSettingGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is unattached and has no parent layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityAutoUnlockSettingGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoUnlockSettingGoogleMapBinding>inflateInternal(inflater, R.layout.activity_auto_unlock_setting_google_map, null, false, component);
  }

  public static ActivityAutoUnlockSettingGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_auto_unlock_setting_google_map layout.
   */
  @Deprecated
  public static ActivityAutoUnlockSettingGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAutoUnlockSettingGoogleMapBinding)bind(component, view, R.layout.activity_auto_unlock_setting_google_map);
  }
}
