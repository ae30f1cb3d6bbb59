/*
 * Holds typed references to the views of layout fragment_gallery_browser2, with one final field
 * per view that has an id, each filled once through the constructor. The static inflate and bind
 * methods pass that layout id to ViewDataBinding, which creates the matching
 * FragmentGalleryBrowser2BindingImpl and returns it cast to this type. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compgallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.briririo.smarthome.compgallery.R;

public abstract class FragmentGalleryBrowser2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGalleryBrowserContent;

  @NonNull
  public final ImageView ivGalleryBrowserBack;

  @NonNull
  public final ImageView ivGalleryBrowserDelete;

  @NonNull
  public final ImageView ivGalleryBrowserShare;

  @NonNull
  public final ImageView ivPlayBarFullScreen;

  @NonNull
  public final ImageView ivPlayBarStatus;

  @NonNull
  public final ImageView ivShareFaceBook;

  @NonNull
  public final ImageView ivShareInstagram;

  @NonNull
  public final ImageView ivShareTwitter;

  @NonNull
  public final ImageView ivShareYoutube;

  @NonNull
  public final LinearLayout llGalleryShareContent;

  @NonNull
  public final LinearLayout llPlayBar;

  @NonNull
  public final RelativeLayout rlGalleryBrowserBar;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final View viewTriangle;

  @NonNull
  public final ViewPager vpGalleryBrowser;

  /**
   * Subclasses must pass views in exactly this parameter order. Swapping two views of the same
   * type, such as two of the eight ImageViews, still compiles but binds the wrong views.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected FragmentGalleryBrowser2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGalleryBrowserContent, ImageView ivGalleryBrowserBack,
      ImageView ivGalleryBrowserDelete, ImageView ivGalleryBrowserShare,
      ImageView ivPlayBarFullScreen, ImageView ivPlayBarStatus, ImageView ivShareFaceBook,
      ImageView ivShareInstagram, ImageView ivShareTwitter, ImageView ivShareYoutube,
      LinearLayout llGalleryShareContent, LinearLayout llPlayBar,
      RelativeLayout rlGalleryBrowserBar, SeekBar sbPlayProgress, TextView tvCurrentPosition,
      TextView tvTotalDuration, View viewTriangle, ViewPager vpGalleryBrowser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGalleryBrowserContent = flGalleryBrowserContent;
    this.ivGalleryBrowserBack = ivGalleryBrowserBack;
    this.ivGalleryBrowserDelete = ivGalleryBrowserDelete;
    this.ivGalleryBrowserShare = ivGalleryBrowserShare;
    this.ivPlayBarFullScreen = ivPlayBarFullScreen;
    this.ivPlayBarStatus = ivPlayBarStatus;
    this.ivShareFaceBook = ivShareFaceBook;
    this.ivShareInstagram = ivShareInstagram;
    this.ivShareTwitter = ivShareTwitter;
    this.ivShareYoutube = ivShareYoutube;
    this.llGalleryShareContent = llGalleryShareContent;
    this.llPlayBar = llPlayBar;
    this.rlGalleryBrowserBar = rlGalleryBrowserBar;
    this.sbPlayProgress = sbPlayProgress;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvTotalDuration = tvTotalDuration;
    this.viewTriangle = viewTriangle;
    this.vpGalleryBrowser = vpGalleryBrowser;
  }

  @NonNull
  public static FragmentGalleryBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_gallery_browser2 and returns the binding tied to
    // its root. When root is given it supplies the layout params, and attachToRoot decides whether
    // the new view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery_browser2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBrowser2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBrowser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gallery_browser2, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_gallery_browser2.
   */
  public static FragmentGalleryBrowser2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBrowser2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id extends this class.
    return (FragmentGalleryBrowser2Binding)bind(component, view, R.layout.fragment_gallery_browser2);
  }
}
