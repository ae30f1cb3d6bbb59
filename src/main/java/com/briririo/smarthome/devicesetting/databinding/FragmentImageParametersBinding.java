/*
 * Holds typed references to the views of R.layout.fragment_image_parameters and offers the static
 * ways to get such a holder: inflate the layout fresh, or wrap a view tree already inflated from
 * it. Every inflate and bind overload ends in ViewDataBinding, which builds the concrete subclass.
 * That subclass hands each view to the protected constructor, which keeps it in a final field, so
 * callers reach views through fields instead of findViewById. The overloads without a component
 * add DataBindingUtil.getDefaultComponent() and forward to the ones that take a component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_image_parameters layout, with the views that carry an id.
 */
public abstract class FragmentImageParametersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cvCommonVideoRenderContainerPrivacySetting;

  @NonNull
  public final FrameLayout cvCommonVideoRenderContainerReload;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerContainer;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerSurface;

  /**
   * Typed as LinearLayout even though the name starts with fl. The declared type, not the prefix,
   * is what casts and method calls must match.
   */
  @NonNull
  public final LinearLayout flCommonVideoRenderLoadingContainer;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleInSide;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleOutSide;

  @NonNull
  public final ImageView ivImageParameterIndicatorBrightness;

  @NonNull
  public final ImageView ivImageParameterIndicatorContrast;

  @NonNull
  public final ImageView ivImageParameterIndicatorSaturation;

  @NonNull
  public final ImageView ivImageParameterIndicatorSharpness;

  @NonNull
  public final LinearLayout llCommonPortraitLiveViewPrivacyContainer;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerLive;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoPrivacy;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoRefresh;

  /**
   * A ScrollView despite the ll prefix, so code that treats this field as a LinearLayout will not
   * compile.
   */
  @NonNull
  public final ScrollView llCommonVideoResolutionList;

  /**
   * The four RadioButton fields and the four ivImageParameterIndicator ImageView fields come in
   * matching sets named Brightness, Contrast, Saturation and Sharpness. Any pairing between them
   * is made by the code that uses the binding, not here.
   */
  @NonNull
  public final RadioButton rbImageParameterBrightness;

  @NonNull
  public final RadioButton rbImageParameterContrast;

  @NonNull
  public final RadioButton rbImageParameterSaturation;

  @NonNull
  public final RadioButton rbImageParameterSharpness;

  @NonNull
  public final RadioGroup rgImageParameterContainer;

  /**
   * SignSeekBar is a widget from com.briririo.smarthome.base.wiget. This field only holds the
   * reference and sets nothing up on it.
   */
  @NonNull
  public final SignSeekBar sbImageParameter;

  @NonNull
  public final TextView tvCommonVideoRenderContainerCurrentResolution;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOffline;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOfflineErrorCode;

  @NonNull
  public final TextView tvCommonVideoRenderContainerPrivacyCode;

  @NonNull
  public final TextView tvCommonVideoResolutionAuto;

  @NonNull
  public final TextView tvCommonVideoResolutionHdto;

  @NonNull
  public final TextView tvCommonVideoResolutionSd;

  @NonNull
  public final TextView tvCommonVideoResolutionTs;

  /**
   * The subclass matches views to parameters by position, so it must pass them in exactly this
   * order and with these types. A swap of two same-typed arguments would still compile and put
   * views in the wrong fields. _localFieldCount tells ViewDataBinding how many observable fields
   * to track; the subclass passes 0.
   */
  protected FragmentImageParametersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cvCommonVideoRenderContainerPrivacySetting,
      FrameLayout cvCommonVideoRenderContainerReload,
      FrameLayout flCommonVideoRenderContainerContainer,
      FrameLayout flCommonVideoRenderContainerSurface,
      LinearLayout flCommonVideoRenderLoadingContainer,
      ImageView ivCommonVideoRenderLoadingCircleInSide,
      ImageView ivCommonVideoRenderLoadingCircleOutSide,
      ImageView ivImageParameterIndicatorBrightness,
      ImageView ivImageParameterIndicatorContrast,
      ImageView ivImageParameterIndicatorSaturation,
      ImageView ivImageParameterIndicatorSharpness,
      LinearLayout llCommonPortraitLiveViewPrivacyContainer,
      LinearLayout llCommonVideoRenderContainerLive,
      LinearLayout llCommonVideoRenderContainerVideoPrivacy,
      LinearLayout llCommonVideoRenderContainerVideoRefresh,
      ScrollView llCommonVideoResolutionList,
      RadioButton rbImageParameterBrightness,
      RadioButton rbImageParameterContrast,
      RadioButton rbImageParameterSaturation,
      RadioButton rbImageParameterSharpness,
      RadioGroup rgImageParameterContainer,
      SignSeekBar sbImageParameter,
      TextView tvCommonVideoRenderContainerCurrentResolution,
      TextView tvCommonVideoRenderContainerOffline,
      TextView tvCommonVideoRenderContainerOfflineErrorCode,
      TextView tvCommonVideoRenderContainerPrivacyCode,
      TextView tvCommonVideoResolutionAuto,
      TextView tvCommonVideoResolutionHdto,
      TextView tvCommonVideoResolutionSd,
      TextView tvCommonVideoResolutionTs) {
    // The superclass receives the root view and the observed-field count first. The view fields
    // are still null during this call and are filled only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCommonVideoRenderContainerPrivacySetting = cvCommonVideoRenderContainerPrivacySetting;
    this.cvCommonVideoRenderContainerReload = cvCommonVideoRenderContainerReload;
    this.flCommonVideoRenderContainerContainer = flCommonVideoRenderContainerContainer;
    this.flCommonVideoRenderContainerSurface = flCommonVideoRenderContainerSurface;
    this.flCommonVideoRenderLoadingContainer = flCommonVideoRenderLoadingContainer;
    this.ivCommonVideoRenderLoadingCircleInSide = ivCommonVideoRenderLoadingCircleInSide;
    this.ivCommonVideoRenderLoadingCircleOutSide = ivCommonVideoRenderLoadingCircleOutSide;
    this.ivImageParameterIndicatorBrightness = ivImageParameterIndicatorBrightness;
    this.ivImageParameterIndicatorContrast = ivImageParameterIndicatorContrast;
    this.ivImageParameterIndicatorSaturation = ivImageParameterIndicatorSaturation;
    this.ivImageParameterIndicatorSharpness = ivImageParameterIndicatorSharpness;
    this.llCommonPortraitLiveViewPrivacyContainer = llCommonPortraitLiveViewPrivacyContainer;
    this.llCommonVideoRenderContainerLive = llCommonVideoRenderContainerLive;
    this.llCommonVideoRenderContainerVideoPrivacy = llCommonVideoRenderContainerVideoPrivacy;
    this.llCommonVideoRenderContainerVideoRefresh = llCommonVideoRenderContainerVideoRefresh;
    this.llCommonVideoResolutionList = llCommonVideoResolutionList;
    this.rbImageParameterBrightness = rbImageParameterBrightness;
    this.rbImageParameterContrast = rbImageParameterContrast;
    this.rbImageParameterSaturation = rbImageParameterSaturation;
    this.rbImageParameterSharpness = rbImageParameterSharpness;
    this.rgImageParameterContainer = rgImageParameterContainer;
    this.sbImageParameter = sbImageParameter;
    this.tvCommonVideoRenderContainerCurrentResolution = tvCommonVideoRenderContainerCurrentResolution;
    this.tvCommonVideoRenderContainerOffline = tvCommonVideoRenderContainerOffline;
    this.tvCommonVideoRenderContainerOfflineErrorCode = tvCommonVideoRenderContainerOfflineErrorCode;
    this.tvCommonVideoRenderContainerPrivacyCode = tvCommonVideoRenderContainerPrivacyCode;
    this.tvCommonVideoResolutionAuto = tvCommonVideoResolutionAuto;
    this.tvCommonVideoResolutionHdto = tvCommonVideoResolutionHdto;
    this.tvCommonVideoResolutionSd = tvCommonVideoResolutionSd;
    this.tvCommonVideoResolutionTs = tvCommonVideoResolutionTs;
  }

  /**
   * Inflates the layout under the given parent using the default DataBindingComponent. With
   * attachToRoot false, root only supplies layout params for the new root view and the caller must
   * add the view. With true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentImageParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation through ViewDataBinding.inflateInternal with this layout's id. The
   * component is passed through unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentImageParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageParametersBinding>inflateInternal(inflater, R.layout.fragment_image_parameters, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root view gets no layout params from a container and
   * the caller must attach it.
   */
  @NonNull
  public static FragmentImageParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, but with an
   * explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentImageParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageParametersBinding>inflateInternal(inflater, R.layout.fragment_image_parameters, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_image_parameters, using the default component.
   */
  public static FragmentImageParametersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id. The cast holds only when the view
   * came from this layout, so the returned binding is of this type.
   */
  @Deprecated
  public static FragmentImageParametersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageParametersBinding)bind(component, view, R.layout.fragment_image_parameters);
  }
}
