/*
 * Exposes the eight views of the fragment_keypad_ota_main layout as typed fields: a button, a
 * relative layout, a nested scroll view and five text views. Inflation always goes through
 * ViewDataBinding.inflateInternal with that layout id; bind wraps a root that was already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * forward to the ones that take it. The views are handed in once through the protected constructor
 * and are never reassigned.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadOtaMainBinding extends ViewDataBinding {
  /**
   * Each field is final, so it points at the same view for as long as this binding exists.
   */
  @NonNull
  public final Button btnAegisFirmwareOtaUpdateNow;

  @NonNull
  public final RelativeLayout rlKeyPadNotOtaUpdate;

  /**
   * Held as NestedScrollView, so its scrolling methods can be called without a cast.
   */
  @NonNull
  public final NestedScrollView slKeyPadOtaUpdateTips;

  @NonNull
  public final TextView tvKeyPadFirmwareOtaLatestReleaseLog;

  @NonNull
  public final TextView tvKeyPadFirmwareOtaReleaseLog;

  @NonNull
  public final TextView tvKeyPadFirmwareOtaSizeAndTime;

  @NonNull
  public final TextView tvKeyPadFirmwareOtaUpdateTips;

  @NonNull
  public final TextView tvKeyPadFirmwareOtaVersion;

  /**
   * Parameters run in field-name order, so a caller supplying views must keep to this order or a
   * view lands in the wrong field.
   */
  protected FragmentKeypadOtaMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAegisFirmwareOtaUpdateNow,
      RelativeLayout rlKeyPadNotOtaUpdate,
      NestedScrollView slKeyPadOtaUpdateTips,
      TextView tvKeyPadFirmwareOtaLatestReleaseLog,
      TextView tvKeyPadFirmwareOtaReleaseLog,
      TextView tvKeyPadFirmwareOtaSizeAndTime,
      TextView tvKeyPadFirmwareOtaUpdateTips,
      TextView tvKeyPadFirmwareOtaVersion) {
    // _localFieldCount is passed on to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAegisFirmwareOtaUpdateNow = btnAegisFirmwareOtaUpdateNow;
    this.rlKeyPadNotOtaUpdate = rlKeyPadNotOtaUpdate;
    this.slKeyPadOtaUpdateTips = slKeyPadOtaUpdateTips;
    this.tvKeyPadFirmwareOtaLatestReleaseLog = tvKeyPadFirmwareOtaLatestReleaseLog;
    this.tvKeyPadFirmwareOtaReleaseLog = tvKeyPadFirmwareOtaReleaseLog;
    this.tvKeyPadFirmwareOtaSizeAndTime = tvKeyPadFirmwareOtaSizeAndTime;
    this.tvKeyPadFirmwareOtaUpdateTips = tvKeyPadFirmwareOtaUpdateTips;
    this.tvKeyPadFirmwareOtaVersion = tvKeyPadFirmwareOtaVersion;
  }

  @NonNull
  public static FragmentKeypadOtaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the root joins root right away; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadOtaMainBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadOtaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false here mean the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentKeypadOtaMainBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_main, null, false, component);
  }

  public static FragmentKeypadOtaMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadOtaMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_keypad_ota_main.
    return (FragmentKeypadOtaMainBinding)bind(component, view, R.layout.fragment_keypad_ota_main);
  }
}
