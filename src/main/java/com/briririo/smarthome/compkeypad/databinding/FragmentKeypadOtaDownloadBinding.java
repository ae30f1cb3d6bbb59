/*
 * Exposes the download screen's container view, progress bar and subtitle from the
 * fragment_keypad_ota_download layout as typed fields. Inflation always goes through
 * ViewDataBinding.inflateInternal with that layout id, while bind wraps a root that already
 * exists. The component-free overloads fill in DataBindingUtil.getDefaultComponent() and delegate
 * to the component-taking ones. FragmentKeypadOtaDownloadBindingImpl supplies the views.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadOtaDownloadBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View keypadOtaDownloadUpgradeFragment;

  @NonNull
  public final ProgressBar pbKeypadUpdateDownload;

  @NonNull
  public final TitleTextView tvKeypadOTAUpdateSubTitle;

  /**
   * Parameters follow field-name order, not the slot numbers of the layout table, so callers must
   * pass views in this order.
   */
  protected FragmentKeypadOtaDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View keypadOtaDownloadUpgradeFragment,
      ProgressBar pbKeypadUpdateDownload,
      TitleTextView tvKeypadOTAUpdateSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keypadOtaDownloadUpgradeFragment = keypadOtaDownloadUpgradeFragment;
    this.pbKeypadUpdateDownload = pbKeypadUpdateDownload;
    this.tvKeypadOTAUpdateSubTitle = tvKeypadOTAUpdateSubTitle;
  }

  @NonNull
  public static FragmentKeypadOtaDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is passed through unchanged and may be null.
    return ViewDataBinding.<FragmentKeypadOtaDownloadBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadOtaDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadOtaDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root null and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<FragmentKeypadOtaDownloadBinding>inflateInternal(inflater, R.layout.fragment_keypad_ota_download, null, false, component);
  }

  public static FragmentKeypadOtaDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadOtaDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base result assumes view is the root of fragment_keypad_ota_download.
    return (FragmentKeypadOtaDownloadBinding)bind(component, view, R.layout.fragment_keypad_ota_download);
  }
}
