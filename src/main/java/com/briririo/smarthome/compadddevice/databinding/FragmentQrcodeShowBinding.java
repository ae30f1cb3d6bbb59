/*
 * Exposes the QR code display layout's button, image, background container and help text as typed
 * fields, together with static factories. Overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated versions, which pass
 * R.layout.fragment_qrcode_show to inflateInternal or bind. The constructor just stores the four
 * views, so the concrete subclass controls which mapped view goes into which field. Each element
 * in the layout must have the matching widget type.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_qrcode_show. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentQrcodeShowBinding extends ViewDataBinding {
  @NonNull
  public final Button btWifiNext;
  @NonNull
  public final ImageView ivQRCodeImage;
  /**
   * A LinearLayout with its own id, separate from the root LinearLayout that the subclass keeps
   * privately.
   */
  @NonNull
  public final LinearLayout llQrcodeBg;
  @NonNull
  public final TextView tvScanHelpLink;

  /**
   * The subclass supplies the views by position, so reordering these parameters without changing
   * its casts would swap views or throw ClassCastException.
   */
  protected FragmentQrcodeShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWifiNext,
      ImageView ivQRCodeImage,
      LinearLayout llQrcodeBg,
      TextView tvScanHelpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWifiNext = btWifiNext;
    this.ivQRCodeImage = ivQRCodeImage;
    this.llQrcodeBg = llQrcodeBg;
    this.tvScanHelpLink = tvScanHelpLink;
  }

  @NonNull
  public static FragmentQrcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root and attachToRoot follow LayoutInflater rules: true
    // adds the tree to root, while false only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrcodeShowBinding>inflateInternal(inflater, R.layout.fragment_qrcode_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrcodeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrcodeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentQrcodeShowBinding>inflateInternal(inflater, R.layout.fragment_qrcode_show, null, false, component);
  }

  public static FragmentQrcodeShowBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, again through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrcodeShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_qrcode_show.
    return (FragmentQrcodeShowBinding)bind(component, view, R.layout.fragment_qrcode_show);
  }
}
