/*
 * Declares the sixteen typed view references for the fragment_preset_position layout and the
 * static entry points that inflate or attach it. The fields and constructor parameters are listed
 * in alphabetical order of name. A concrete subclass passes views in that order after casting them
 * from mapped slots. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in the protected bind, all with R.layout.fragment_preset_position. They use
 * DataBindingUtil's default component when none is given.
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

import com.briririo.smarthome.devicesetting.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the fragment_preset_position layout, with the views that carry an id.
 */
public abstract class FragmentPresetPositionBinding extends ViewDataBinding {
  @NonNull
  public final Button btDeletePresetPosition;

  @NonNull
  public final Button btSavePresetPosition;

  @NonNull
  public final CardView cvCommonVideoRenderContainerPrivacySetting;

  /**
   * Typed as FrameLayout, unlike the CardView field just above it.
   */
  @NonNull
  public final FrameLayout cvCommonVideoRenderContainerReload;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerContainer;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerSurface;

  /**
   * Typed as LinearLayout, unlike the FrameLayout fields that come before it.
   */
  @NonNull
  public final LinearLayout flCommonVideoRenderLoadingContainer;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleInSide;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleOutSide;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoPrivacy;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoRefresh;

  /**
   * The left and right buttons are the only Material library widgets in this binding.
   */
  @NonNull
  public final FloatingActionButton llPresetPositionTurnLeft;

  @NonNull
  public final FloatingActionButton llPresetPositionTurnRight;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOffline;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOfflineErrorCode;

  @NonNull
  public final TextView tvCommonVideoRenderContainerPrivacyCode;

  /**
   * A caller must keep this exact order. Neighbouring parameters of one type, such as the three
   * FrameLayouts or the three TextViews at the end, accept swapped views without any error.
   */
  protected FragmentPresetPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDeletePresetPosition,
      Button btSavePresetPosition,
      CardView cvCommonVideoRenderContainerPrivacySetting,
      FrameLayout cvCommonVideoRenderContainerReload,
      FrameLayout flCommonVideoRenderContainerContainer,
      FrameLayout flCommonVideoRenderContainerSurface,
      LinearLayout flCommonVideoRenderLoadingContainer,
      ImageView ivCommonVideoRenderLoadingCircleInSide,
      ImageView ivCommonVideoRenderLoadingCircleOutSide,
      LinearLayout llCommonVideoRenderContainerVideoPrivacy,
      LinearLayout llCommonVideoRenderContainerVideoRefresh,
      FloatingActionButton llPresetPositionTurnLeft,
      FloatingActionButton llPresetPositionTurnRight,
      TextView tvCommonVideoRenderContainerOffline,
      TextView tvCommonVideoRenderContainerOfflineErrorCode,
      TextView tvCommonVideoRenderContainerPrivacyCode) {
    // The super call must come first. After it, each final field is assigned once here and never
    // changes for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeletePresetPosition = btDeletePresetPosition;
    this.btSavePresetPosition = btSavePresetPosition;
    this.cvCommonVideoRenderContainerPrivacySetting = cvCommonVideoRenderContainerPrivacySetting;
    this.cvCommonVideoRenderContainerReload = cvCommonVideoRenderContainerReload;
    this.flCommonVideoRenderContainerContainer = flCommonVideoRenderContainerContainer;
    this.flCommonVideoRenderContainerSurface = flCommonVideoRenderContainerSurface;
    this.flCommonVideoRenderLoadingContainer = flCommonVideoRenderLoadingContainer;
    this.ivCommonVideoRenderLoadingCircleInSide = ivCommonVideoRenderLoadingCircleInSide;
    this.ivCommonVideoRenderLoadingCircleOutSide = ivCommonVideoRenderLoadingCircleOutSide;
    this.llCommonVideoRenderContainerVideoPrivacy = llCommonVideoRenderContainerVideoPrivacy;
    this.llCommonVideoRenderContainerVideoRefresh = llCommonVideoRenderContainerVideoRefresh;
    this.llPresetPositionTurnLeft = llPresetPositionTurnLeft;
    this.llPresetPositionTurnRight = llPresetPositionTurnRight;
    this.tvCommonVideoRenderContainerOffline = tvCommonVideoRenderContainerOffline;
    this.tvCommonVideoRenderContainerOfflineErrorCode = tvCommonVideoRenderContainerOfflineErrorCode;
    this.tvCommonVideoRenderContainerPrivacyCode = tvCommonVideoRenderContainerPrivacyCode;
  }

  @NonNull
  public static FragmentPresetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding for the new view tree.
    return ViewDataBinding.<FragmentPresetPositionBinding>inflateInternal(inflater, R.layout.fragment_preset_position, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPresetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPresetPositionBinding>inflateInternal(inflater, R.layout.fragment_preset_position, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one; the result is
   * cast to this type.
   */
  public static FragmentPresetPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPresetPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so bind builds the binding for fragment_preset_position.
    return (FragmentPresetPositionBinding)bind(component, view, R.layout.fragment_preset_position);
  }
}
