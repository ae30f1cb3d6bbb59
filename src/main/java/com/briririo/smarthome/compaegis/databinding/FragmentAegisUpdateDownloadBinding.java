/*
 * Binds the fragment_aegis_update_download layout and exposes its image, progress bar and subtitle
 * views as final fields, so callers reach them without looking them up by id. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. A subclass finds the
 * views and hands them to the protected constructor.
 */
package com.briririo.smarthome.compaegis.databinding;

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
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisUpdateDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAegisOTAUpdate;

  @NonNull
  public final ProgressBar pbAegisUpdateDownload;

  @NonNull
  public final TitleTextView tvAegisOTAUpdateSubTitle;

  /**
   * The constructor only stores the views it is given, so instances come from inflate or bind.
   * _localFieldCount is passed on to ViewDataBinding for tracking observable fields.
   */
  protected FragmentAegisUpdateDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAegisOTAUpdate, ProgressBar pbAegisUpdateDownload,
      TitleTextView tvAegisOTAUpdateSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAegisOTAUpdate = ivAegisOTAUpdate;
    this.pbAegisUpdateDownload = pbAegisUpdateDownload;
    this.tvAegisOTAUpdateSubTitle = tvAegisOTAUpdateSubTitle;
  }

  @NonNull
  public static FragmentAegisUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAegisUpdateDownloadBinding>inflateInternal(inflater, R.layout.fragment_aegis_update_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is not attached, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentAegisUpdateDownloadBinding>inflateInternal(inflater, R.layout.fragment_aegis_update_download, null, false, component);
  }

  public static FragmentAegisUpdateDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisUpdateDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_aegis_update_download, because
    // the binding class is chosen by the layout id passed here.
    return (FragmentAegisUpdateDownloadBinding)bind(component, view, R.layout.fragment_aegis_update_download);
  }
}
