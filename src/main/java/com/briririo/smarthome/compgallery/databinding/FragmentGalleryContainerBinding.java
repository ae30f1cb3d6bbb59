/*
 * Declares the gallery container binding: the three views it exposes and the static ways to obtain
 * one, either by inflating R.layout.fragment_gallery_container or by binding a view already
 * inflated from it. Every overload ends in inflateInternal or bind with a binding component, the
 * plain ones passing DataBindingUtil's default component.
 */
package com.briririo.smarthome.compgallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compgallery.R;

public abstract class FragmentGalleryContainerBinding extends ViewDataBinding {
  @NonNull
  public final View galleryBrowserFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpFragmentContainer;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views arrive already cast from their mapped slots.
   */
  protected FragmentGalleryContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, View galleryBrowserFragment, TabLayout tabLayout, ViewPager vpFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryBrowserFragment = galleryBrowserFragment;
    this.tabLayout = tabLayout;
    this.vpFragmentContainer = vpFragmentContainer;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentGalleryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryContainerBinding>inflateInternal(inflater, R.layout.fragment_gallery_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryContainerBinding>inflateInternal(inflater, R.layout.fragment_gallery_container, null, false, component);
  }

  @NonNull
  public static FragmentGalleryContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base bind returns for this layout, so the view should be the root
    // of a fragment_gallery_container layout.
    return (FragmentGalleryContainerBinding)bind(component, view, R.layout.fragment_gallery_container);
  }
}
