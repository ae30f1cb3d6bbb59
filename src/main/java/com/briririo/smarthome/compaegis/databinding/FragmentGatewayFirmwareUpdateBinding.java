/*
 * Declares the views of fragment_gateway_firmware_update as public final fields and provides
 * static factories that inflate the layout or bind an existing view to it. The fields cover an
 * ImageView, a ProgressBar, a TextView and a TitleTextView from the base widget package. All paths
 * end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_gateway_firmware_update.
 * The overloads without a component use DataBindingUtil.getDefaultComponent, and the deprecated
 * ones let the caller supply it.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentGatewayFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownUpdateIcon;

  @NonNull
  public final ProgressBar pbUpdateDownload;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvDownUpdateTip;

  /**
   * The view arguments arrive in this order from the subclass, which casts them out of its
   * bindings array, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentGatewayFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownUpdateIcon,
      ProgressBar pbUpdateDownload,
      TitleTextView titleTextView,
      TextView tvDownUpdateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownUpdateIcon = ivDownUpdateIcon;
    this.pbUpdateDownload = pbUpdateDownload;
    this.titleTextView = titleTextView;
    this.tvDownUpdateTip = tvDownUpdateTip;
  }

  @NonNull
  public static FragmentGatewayFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, so both share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentGatewayFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_gateway_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGatewayFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false mean the result is detached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentGatewayFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_gateway_firmware_update, null, false, component);
  }

  /**
   * The view must come from fragment_gateway_firmware_update for the lookup below to yield this
   * binding type.
   */
  public static FragmentGatewayFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatewayFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class bind creates.
    return (FragmentGatewayFirmwareUpdateBinding)bind(component, view, R.layout.fragment_gateway_firmware_update);
  }
}
