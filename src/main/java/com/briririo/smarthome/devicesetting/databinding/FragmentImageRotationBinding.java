/*
 * Holds typed references to the views of R.layout.fragment_image_rotation and provides the static
 * inflate and bind entry points for that layout. These views include four RotateImgItem widgets
 * and the video render, loading and offline views. Every entry point ends in ViewDataBinding,
 * which creates the concrete subclass, and that subclass passes each view to the protected
 * constructor to keep in a final field. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.RotateImgItem;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_image_rotation layout, with the views that carry an id.
 */
public abstract class FragmentImageRotationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cvCommonVideoRenderContainerReload;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerContainer;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerSurface;

  @NonNull
  public final FrameLayout flCommonVideoRenderContainerVideoPlayContainer;

  /**
   * A LinearLayout despite the fl prefix, so calls must go by the declared type.
   */
  @NonNull
  public final LinearLayout flCommonVideoRenderLoadingContainer;

  @NonNull
  public final ImageView ivCommonVideoRenderContainerVideoPlay;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleInSide;

  @NonNull
  public final ImageView ivCommonVideoRenderLoadingCircleOutSide;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerLive;

  @NonNull
  public final LinearLayout llCommonVideoRenderContainerVideoRefresh;

  /**
   * The four RotateImgItem fields are widgets from com.briririo.smarthome.base.wiget. The binding
   * only stores them and attaches no listener or state.
   */
  @NonNull
  public final RotateImgItem riFlipHorizontal;

  @NonNull
  public final RotateImgItem riFlipVertical;

  @NonNull
  public final RotateImgItem riOriginal;

  @NonNull
  public final RotateImgItem riRotate;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOffline;

  @NonNull
  public final TextView tvCommonVideoRenderContainerOfflineErrorCode;

  /**
   * Views are matched to parameters by position, so the subclass must supply them in this order
   * and with these types. The four RotateImgItem parameters share a type, so swapping two would
   * compile and cross their fields.
   */
  protected FragmentImageRotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cvCommonVideoRenderContainerReload,
      FrameLayout flCommonVideoRenderContainerContainer,
      FrameLayout flCommonVideoRenderContainerSurface,
      FrameLayout flCommonVideoRenderContainerVideoPlayContainer,
      LinearLayout flCommonVideoRenderLoadingContainer,
      ImageView ivCommonVideoRenderContainerVideoPlay,
      ImageView ivCommonVideoRenderLoadingCircleInSide,
      ImageView ivCommonVideoRenderLoadingCircleOutSide,
      LinearLayout llCommonVideoRenderContainerLive,
      LinearLayout llCommonVideoRenderContainerVideoRefresh,
      RotateImgItem riFlipHorizontal,
      RotateImgItem riFlipVertical,
      RotateImgItem riOriginal,
      RotateImgItem riRotate,
      TextView tvCommonVideoRenderContainerOffline,
      TextView tvCommonVideoRenderContainerOfflineErrorCode) {
    // The superclass gets the root and the observed-field count first. The view fields are
    // assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCommonVideoRenderContainerReload = cvCommonVideoRenderContainerReload;
    this.flCommonVideoRenderContainerContainer = flCommonVideoRenderContainerContainer;
    this.flCommonVideoRenderContainerSurface = flCommonVideoRenderContainerSurface;
    this.flCommonVideoRenderContainerVideoPlayContainer = flCommonVideoRenderContainerVideoPlayContainer;
    this.flCommonVideoRenderLoadingContainer = flCommonVideoRenderLoadingContainer;
    this.ivCommonVideoRenderContainerVideoPlay = ivCommonVideoRenderContainerVideoPlay;
    this.ivCommonVideoRenderLoadingCircleInSide = ivCommonVideoRenderLoadingCircleInSide;
    this.ivCommonVideoRenderLoadingCircleOutSide = ivCommonVideoRenderLoadingCircleOutSide;
    this.llCommonVideoRenderContainerLive = llCommonVideoRenderContainerLive;
    this.llCommonVideoRenderContainerVideoRefresh = llCommonVideoRenderContainerVideoRefresh;
    this.riFlipHorizontal = riFlipHorizontal;
    this.riFlipVertical = riFlipVertical;
    this.riOriginal = riOriginal;
    this.riRotate = riRotate;
    this.tvCommonVideoRenderContainerOffline = tvCommonVideoRenderContainerOffline;
    this.tvCommonVideoRenderContainerOfflineErrorCode = tvCommonVideoRenderContainerOfflineErrorCode;
  }

  /**
   * Inflates fragment_image_rotation under the optional parent with the default component. When
   * attachToRoot is false, the parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentImageRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates this layout's id and returns this binding type with every field
   * filled. The component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentImageRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageRotationBinding>inflateInternal(inflater, R.layout.fragment_image_rotation, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root view itself.
   */
  @NonNull
  public static FragmentImageRotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent, but with an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentImageRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageRotationBinding>inflateInternal(inflater, R.layout.fragment_image_rotation, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout, using the default component.
   */
  public static FragmentImageRotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build. The cast holds only when the view
   * was inflated from fragment_image_rotation.
   */
  @Deprecated
  public static FragmentImageRotationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageRotationBinding)bind(component, view, R.layout.fragment_image_rotation);
  }
}
