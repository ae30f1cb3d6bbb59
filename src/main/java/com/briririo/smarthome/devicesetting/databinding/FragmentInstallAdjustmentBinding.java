/*
 * Holds typed references to the views of R.layout.fragment_install_adjustment. These include two
 * buttons, a SteeringWheel, views named for Wi-Fi signal and direction tests, and the video
 * render, loading, privacy and offline views. The static inflate and bind overloads all reach
 * ViewDataBinding, which builds the concrete subclass, and that subclass passes every view into
 * the protected constructor to be kept in a final field. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.SteeringWheel;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_install_adjustment layout, with the views that carry an id.
 */
public abstract class FragmentInstallAdjustmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdjustGuideDone;

  @NonNull
  public final Button btnNext;

  /**
   * A CardView here, while the field of the same name in the image parameters binding is a
   * FrameLayout. Code shared between the two bindings must not assume one type.
   */
  @NonNull
  public final CardView cvCommonVideoRenderContainerPrivacySetting;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerContainer;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerSurface;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerVideoPlayContainer;

  /**
   * A LinearLayout despite the fl prefix.
   */
  @NonNull
  public final LinearLayout flCommonVideoRenderLoadingContainer;

  @NonNull
  public final FrameLayout flWiFiTest;

  @NonNull
  public final ImageView ivAdjustWifiSignal;

  @NonNull
  public final ImageView ivCommonVideoRenderContainerVideoPlay;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleInSide;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleOutSide;

  @NonNull
  public final ImageView ivWiFiTestIcon;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoPrivacy;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoRefresh;

  @NonNull
  public final LinearLayout llDirectionTestContent;

  @NonNull
  public final LinearLayout llSignalTestContent;

  @NonNull
  public final TextView recommendTips;

  /**
   * Holds the SteeringWheel widget from com.briririo.smarthome.base.wiget; no listener or state is
   * set on it here.
   */
  @NonNull
  public final SteeringWheel steeringWhell;

  @NonNull
  public final TextView tvAdjustWifiSignalTips;

  @NonNull
  public final TextView tvAdjustWifiSignalTitle;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOffline;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOfflineErrorCode;

  @NonNull
  public final TextView tvCommonVideoRenderContainerPrivacyCode;

  /**
   * Arguments are matched by position. Many share a type, such as the six TextView parameters, so
   * reordering them in the subclass would compile and put views in the wrong fields.
   */
  protected FragmentInstallAdjustmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdjustGuideDone,
      Button btnNext,
      CardView cvCommonVideoRenderContainerPrivacySetting,
      FrameLayout flCommonVideoRenderContainerContainer,
      FrameLayout flCommonVideoRenderContainerSurface,
      FrameLayout flCommonVideoRenderContainerVideoPlayContainer,
      LinearLayout flCommonVideoRenderLoadingContainer,
      FrameLayout flWiFiTest,
      ImageView ivAdjustWifiSignal,
      ImageView ivCommonVideoRenderContainerVideoPlay,
      ImageView ivCommonVideoRenderLoadingCircleInSide,
      ImageView ivCommonVideoRenderLoadingCircleOutSide,
      ImageView ivWiFiTestIcon,
      LinearLayout llCommonVideoRenderContainerVideoPrivacy,
      LinearLayout llCommonVideoRenderContainerVideoRefresh,
      LinearLayout llDirectionTestContent,
      LinearLayout llSignalTestContent,
      TextView recommendTips,
      SteeringWheel steeringWhell,
      TextView tvAdjustWifiSignalTips,
      TextView tvAdjustWifiSignalTitle,
      TextView tvCommonVideoRenderContainerOffline,
      TextView tvCommonVideoRenderContainerOfflineErrorCode,
      TextView tvCommonVideoRenderContainerPrivacyCode) {
    // The superclass takes the root and the observed-field count before any of these fields is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdjustGuideDone = btnAdjustGuideDone;
    this.btnNext = btnNext;
    this.cvCommonVideoRenderContainerPrivacySetting = cvCommonVideoRenderContainerPrivacySetting;
    this.flCommonVideoRenderContainerContainer = flCommonVideoRenderContainerContainer;
    this.flCommonVideoRenderContainerSurface = flCommonVideoRenderContainerSurface;
    this.flCommonVideoRenderContainerVideoPlayContainer = flCommonVideoRenderContainerVideoPlayContainer;
    this.flCommonVideoRenderLoadingContainer = flCommonVideoRenderLoadingContainer;
    this.flWiFiTest = flWiFiTest;
    this.ivAdjustWifiSignal = ivAdjustWifiSignal;
    this.ivCommonVideoRenderContainerVideoPlay = ivCommonVideoRenderContainerVideoPlay;
    this.ivCommonVideoRenderLoadingCircleInSide = ivCommonVideoRenderLoadingCircleInSide;
    this.ivCommonVideoRenderLoadingCircleOutSide = ivCommonVideoRenderLoadingCircleOutSide;
    this.ivWiFiTestIcon = ivWiFiTestIcon;
    this.llCommonVideoRenderContainerVideoPrivacy = llCommonVideoRenderContainerVideoPrivacy;
    this.llCommonVideoRenderContainerVideoRefresh = llCommonVideoRenderContainerVideoRefresh;
    this.llDirectionTestContent = llDirectionTestContent;
    this.llSignalTestContent = llSignalTestContent;
    this.recommendTips = recommendTips;
    this.steeringWhell = steeringWhell;
    this.tvAdjustWifiSignalTips = tvAdjustWifiSignalTips;
    this.tvAdjustWifiSignalTitle = tvAdjustWifiSignalTitle;
    this.tvCommonVideoRenderContainerOffline = tvCommonVideoRenderContainerOffline;
    this.tvCommonVideoRenderContainerOfflineErrorCode = tvCommonVideoRenderContainerOfflineErrorCode;
    this.tvCommonVideoRenderContainerPrivacyCode = tvCommonVideoRenderContainerPrivacyCode;
  }

  /**
   * Inflates under the optional parent with the default component. With attachToRoot false, adding
   * the root to a parent is left to the caller.
   */
  @NonNull
  public static FragmentInstallAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_install_adjustment and returns the binding built
   * for it. The component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentInstallAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstallAdjustmentBinding>inflateInternal(inflater, R.layout.fragment_install_adjustment, root, attachToRoot, component);
  }

  /**
   * Null parent and attachToRoot false, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentInstallAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant of the parentless inflate.
   */
  @NonNull
  @Deprecated
  public static FragmentInstallAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInstallAdjustmentBinding>inflateInternal(inflater, R.layout.fragment_install_adjustment, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_install_adjustment tree, using the default component.
   */
  public static FragmentInstallAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when the view came from this layout.
   */
  @Deprecated
  public static FragmentInstallAdjustmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstallAdjustmentBinding)bind(component, view, R.layout.fragment_install_adjustment);
  }
}
