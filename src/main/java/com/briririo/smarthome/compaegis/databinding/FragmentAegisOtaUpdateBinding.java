/*
 * Base binding type for the firmware OTA update layout. It exposes an update Button, a
 * RelativeLayout, a NestedScrollView and five TextViews for the version, size and time, release
 * logs and tips. A concrete subclass supplies these views through the protected constructor. The
 * static overloads either inflate fragment_aegis_ota_update or bind an existing view from it, and
 * the short forms pass DataBindingUtil's default component to the deprecated ones that do the
 * work.
 */
package com.briririo.smarthome.compaegis.databinding;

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

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisOtaUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAegisFirmwareOtaUpdateNow;

  @NonNull
  public final RelativeLayout rlAegisNotOtaUpdate;

  /**
   * This field is typed as NestedScrollView, so scrolling calls apply to it directly, not to the
   * TextViews.
   */
  @NonNull
  public final NestedScrollView slAegisOtaUpdateTips;

  @NonNull
  public final TextView tvAegisFirmwareOtaLatestReleaseLog;

  @NonNull
  public final TextView tvAegisFirmwareOtaReleaseLog;

  @NonNull
  public final TextView tvAegisFirmwareOtaSizeAndTime;

  @NonNull
  public final TextView tvAegisFirmwareOtaUpdateTips;

  @NonNull
  public final TextView tvAegisFirmwareOtaVersion;

  /**
   * The parameters are in name order, and each argument must be of the declared type; for example,
   * the third argument is the NestedScrollView.
   */
  protected FragmentAegisOtaUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAegisFirmwareOtaUpdateNow,
      RelativeLayout rlAegisNotOtaUpdate,
      NestedScrollView slAegisOtaUpdateTips,
      TextView tvAegisFirmwareOtaLatestReleaseLog,
      TextView tvAegisFirmwareOtaReleaseLog,
      TextView tvAegisFirmwareOtaSizeAndTime,
      TextView tvAegisFirmwareOtaUpdateTips,
      TextView tvAegisFirmwareOtaVersion) {
    // _localFieldCount goes to ViewDataBinding, which uses it to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAegisFirmwareOtaUpdateNow = btnAegisFirmwareOtaUpdateNow;
    this.rlAegisNotOtaUpdate = rlAegisNotOtaUpdate;
    this.slAegisOtaUpdateTips = slAegisOtaUpdateTips;
    this.tvAegisFirmwareOtaLatestReleaseLog = tvAegisFirmwareOtaLatestReleaseLog;
    this.tvAegisFirmwareOtaReleaseLog = tvAegisFirmwareOtaReleaseLog;
    this.tvAegisFirmwareOtaSizeAndTime = tvAegisFirmwareOtaSizeAndTime;
    this.tvAegisFirmwareOtaUpdateTips = tvAegisFirmwareOtaUpdateTips;
    // All eight fields are final, so they are set only here and never reassigned.
    this.tvAegisFirmwareOtaVersion = tvAegisFirmwareOtaVersion;
  }

  @NonNull
  public static FragmentAegisOtaUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so every inflate ends in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisOtaUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, attaching that
    // root to the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentAegisOtaUpdateBinding>inflateInternal(inflater, R.layout.fragment_aegis_ota_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisOtaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisOtaUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns a detached root that the caller must add to a hierarchy.
    return ViewDataBinding.<FragmentAegisOtaUpdateBinding>inflateInternal(inflater, R.layout.fragment_aegis_ota_update, null, false, component);
  }

  public static FragmentAegisOtaUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisOtaUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for an existing view, and the result is cast to
    // this type.
    return (FragmentAegisOtaUpdateBinding)bind(component, view, R.layout.fragment_aegis_ota_update);
  }
}
