/*
 * Base binding type for the aegis home layout. It exposes ten views: a CircleProgressView, three
 * ImageViews, a LinearLayout and five TextViews. One of the TextViews is
 * ivAegisHomeErrorDescription, despite its iv prefix. The concrete subclass supplies the views
 * from the mapped view tree. The static overloads inflate fragment_aegis_home or bind an existing
 * view, and the short forms pass DataBindingUtil's default component.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisHomeBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView cpAegisHomeProgress;

  @NonNull
  public final ImageView ivAegisHomeBlueIcon;

  /**
   * This field is typed as TextView, so callers must use TextView methods such as setText, not
   * ImageView ones.
   */
  @NonNull
  public final TextView ivAegisHomeErrorDescription;

  @NonNull
  public final ImageView ivAegisHomeLockStatusIcon;

  @NonNull
  public final ImageView ivAegisHomeWiFiIcon;

  @NonNull
  public final LinearLayout llAegisLowBatteryTips;

  @NonNull
  public final TextView tvAegisHomeBattery;

  @NonNull
  public final TextView tvAegisHomeLockStatus;

  @NonNull
  public final TextView tvAegisHomeLowBattery;

  @NonNull
  public final TextView tvAegisHomeTapStatusText;

  /**
   * The parameters are in name order, and each argument must match its field type; for example,
   * the third argument is a TextView.
   */
  protected FragmentAegisHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView cpAegisHomeProgress,
      ImageView ivAegisHomeBlueIcon,
      TextView ivAegisHomeErrorDescription,
      ImageView ivAegisHomeLockStatusIcon,
      ImageView ivAegisHomeWiFiIcon,
      LinearLayout llAegisLowBatteryTips,
      TextView tvAegisHomeBattery,
      TextView tvAegisHomeLockStatus,
      TextView tvAegisHomeLowBattery,
      TextView tvAegisHomeTapStatusText) {
    // The fields are final, so this constructor is the only place they are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpAegisHomeProgress = cpAegisHomeProgress;
    this.ivAegisHomeBlueIcon = ivAegisHomeBlueIcon;
    this.ivAegisHomeErrorDescription = ivAegisHomeErrorDescription;
    this.ivAegisHomeLockStatusIcon = ivAegisHomeLockStatusIcon;
    this.ivAegisHomeWiFiIcon = ivAegisHomeWiFiIcon;
    this.llAegisLowBatteryTips = llAegisLowBatteryTips;
    this.tvAegisHomeBattery = tvAegisHomeBattery;
    this.tvAegisHomeLockStatus = tvAegisHomeLockStatus;
    this.tvAegisHomeLowBattery = tvAegisHomeLowBattery;
    this.tvAegisHomeTapStatusText = tvAegisHomeTapStatusText;
  }

  @NonNull
  public static FragmentAegisHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so inflation always goes through the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is also added to root.
    return ViewDataBinding.<FragmentAegisHomeBinding>inflateInternal(inflater, R.layout.fragment_aegis_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the returned root is detached, and its layout params are not taken from any
    // container.
    return ViewDataBinding.<FragmentAegisHomeBinding>inflateInternal(inflater, R.layout.fragment_aegis_home, null, false, component);
  }

  public static FragmentAegisHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from fragment_aegis_home. The layout id lets the library build the matching
    // binding, which is then cast to this type.
    return (FragmentAegisHomeBinding)bind(component, view, R.layout.fragment_aegis_home);
  }
}
