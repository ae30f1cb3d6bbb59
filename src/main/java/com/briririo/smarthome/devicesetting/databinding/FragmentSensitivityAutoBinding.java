/*
 * Holds typed references to the eighteen id-carrying views of fragment_sensitivity_auto. They
 * include a start button, a DetectScopeView, a TitleTextView, several text views, and a group of
 * cards, frames, image views and containers whose names share a video render prefix. The inflate
 * overloads inflate that layout, and the bind overloads attach to a view inflated from it; those
 * without a component pass DataBindingUtil's default. All fields are final and are set only by the
 * protected constructor. The subclass calls it with views taken from their slots, in the same
 * order the fields are declared.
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

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.customizeview.DetectScopeView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_sensitivity_auto layout, with the views that carry an id.
 */
public abstract class FragmentSensitivityAutoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartAuto;

  @NonNull
  public final CardView cvCommonVideoRenderContainerPrivacySetting;

  @NonNull
  public final CardView cvCommonVideoRenderContainerReload;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerContainer;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerSurface;

  /**
   * Declared as a LinearLayout, unlike the two FrameLayout fields just above, so casting it to
   * FrameLayout would fail.
   */
  @NonNull
  public final LinearLayout flCommonVideoRenderLoadingContainer;

  @NonNull
  public final ImageView ivCommonVideoRenderContainerDefaultSrc;

  /**
   * The inner and outer loading circle images are in separate fields, so each can be handled on
   * its own.
   */
  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleInSide;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleOutSide;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoPrivacy;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoRefresh;

  @NonNull
  public final DetectScopeView scopeView;

  /**
   * A TitleTextView rather than a plain TextView, unlike the other tv fields.
   */
  @NonNull
  public final TitleTextView tvAutoDesc;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOffline;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOfflineErrorCode;

  @NonNull
  public final TextView tvCommonVideoRenderContainerPrivacyCode;

  @NonNull
  public final TextView tvCustomSetting;

  @NonNull
  public final TextView tvSettingHelp;

  /**
   * The two CardView fields share a type, as do several LinearLayout, ImageView and TextView
   * fields. Only the parameter order decides which view lands in which field, so a swap would
   * compile yet point fields at the wrong views.
   */
  protected FragmentSensitivityAutoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartAuto,
      CardView cvCommonVideoRenderContainerPrivacySetting,
      CardView cvCommonVideoRenderContainerReload,
      FrameLayout flCommonVideoRenderContainerContainer,
      FrameLayout flCommonVideoRenderContainerSurface,
      LinearLayout flCommonVideoRenderLoadingContainer,
      ImageView ivCommonVideoRenderContainerDefaultSrc,
      ImageView ivCommonVideoRenderLoadingCircleInSide,
      ImageView ivCommonVideoRenderLoadingCircleOutSide,
      LinearLayout llCommonVideoRenderContainerVideoPrivacy,
      LinearLayout llCommonVideoRenderContainerVideoRefresh,
      DetectScopeView scopeView,
      TitleTextView tvAutoDesc,
      TextView tvCommonVideoRenderContainerOffline,
      TextView tvCommonVideoRenderContainerOfflineErrorCode,
      TextView tvCommonVideoRenderContainerPrivacyCode,
      TextView tvCustomSetting,
      TextView tvSettingHelp) {
    // The base constructor runs first, and only then are the eighteen fields set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartAuto = btnStartAuto;
    this.cvCommonVideoRenderContainerPrivacySetting = cvCommonVideoRenderContainerPrivacySetting;
    this.cvCommonVideoRenderContainerReload = cvCommonVideoRenderContainerReload;
    this.flCommonVideoRenderContainerContainer = flCommonVideoRenderContainerContainer;
    this.flCommonVideoRenderContainerSurface = flCommonVideoRenderContainerSurface;
    this.flCommonVideoRenderLoadingContainer = flCommonVideoRenderLoadingContainer;
    this.ivCommonVideoRenderContainerDefaultSrc = ivCommonVideoRenderContainerDefaultSrc;
    this.ivCommonVideoRenderLoadingCircleInSide = ivCommonVideoRenderLoadingCircleInSide;
    this.ivCommonVideoRenderLoadingCircleOutSide = ivCommonVideoRenderLoadingCircleOutSide;
    this.llCommonVideoRenderContainerVideoPrivacy = llCommonVideoRenderContainerVideoPrivacy;
    this.llCommonVideoRenderContainerVideoRefresh = llCommonVideoRenderContainerVideoRefresh;
    this.scopeView = scopeView;
    this.tvAutoDesc = tvAutoDesc;
    this.tvCommonVideoRenderContainerOffline = tvCommonVideoRenderContainerOffline;
    this.tvCommonVideoRenderContainerOfflineErrorCode = tvCommonVideoRenderContainerOfflineErrorCode;
    this.tvCommonVideoRenderContainerPrivacyCode = tvCommonVideoRenderContainerPrivacyCode;
    this.tvCustomSetting = tvCustomSetting;
    this.tvSettingHelp = tvSettingHelp;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters, and the caller must then
   * add the returned root itself.
   */
  @NonNull
  public static FragmentSensitivityAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensitivityAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sensitivity_auto and returns the binding the base class builds for its
    // root.
    return ViewDataBinding.<FragmentSensitivityAutoBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_auto, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSensitivityAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensitivityAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSensitivityAutoBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_auto, null, false, component);
  }

  public static FragmentSensitivityAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensitivityAutoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_sensitivity_auto layout.
    return (FragmentSensitivityAutoBinding)bind(component, view, R.layout.fragment_sensitivity_auto);
  }
}
