/*
 * Gives typed access to three views of fragment_update_download: an ImageView, a ProgressBar and a
 * TitleTextView, assigned once by a subclass constructor and final afterwards. inflate builds a
 * new tree from R.layout.fragment_update_download, with or without a parent and attach flag, while
 * bind adopts an already inflated root. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), so only the deprecated forms reach ViewDataBinding
 * directly.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_update_download layout, with the views that carry an id.
 */
public abstract class FragmentUpdateDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOTAUpdate;

  @NonNull
  public final ProgressBar pbUpdateDownload;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The three views arrive in alphabetical field order. A subclass must pass them in exactly this
   * order, since only the parameter types check which view lands where.
   */
  protected FragmentUpdateDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOTAUpdate,
      ProgressBar pbUpdateDownload,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOTAUpdate = ivOTAUpdate;
    this.pbUpdateDownload = pbUpdateDownload;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateDownloadBinding>inflateInternal(inflater, R.layout.fragment_update_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container to display.
    return ViewDataBinding.<FragmentUpdateDownloadBinding>inflateInternal(inflater, R.layout.fragment_update_download, null, false, component);
  }

  public static FragmentUpdateDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdateDownloadBinding)bind(component, view, R.layout.fragment_update_download);
  }
}
