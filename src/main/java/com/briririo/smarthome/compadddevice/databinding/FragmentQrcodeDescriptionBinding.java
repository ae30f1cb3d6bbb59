/*
 * Exposes the QR code description layout's button and image as typed fields, plus static factories
 * that produce the binding. The overloads without a component look up DataBindingUtil's default
 * component and forward to their deprecated counterparts, which hand the layout id to
 * inflateInternal or bind. The abstract constructor only stores the views it receives, so the
 * concrete subclass decides which mapped view lands in which field. Each element type in the
 * layout must match these field types.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_qrcode_description. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentQrcodeDescriptionBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the reference stays the same view for the life of
   * the binding.
   */
  @NonNull
  public final Button btWifiNext;
  @NonNull
  public final ImageView ivQrCodeScanDescription;

  /**
   * _localFieldCount is forwarded to ViewDataBinding untouched; the subclass passes 0 because the
   * layout observes no fields.
   */
  protected FragmentQrcodeDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btWifiNext,
      ImageView ivQrCodeScanDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWifiNext = btWifiNext;
    this.ivQrCodeScanDescription = ivQrCodeScanDescription;
  }

  @NonNull
  public static FragmentQrcodeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrcodeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrcodeDescriptionBinding>inflateInternal(inflater, R.layout.fragment_qrcode_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrcodeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrcodeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that carries no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentQrcodeDescriptionBinding>inflateInternal(inflater, R.layout.fragment_qrcode_description, null, false, component);
  }

  public static FragmentQrcodeDescriptionBinding bind(@NonNull View view) {
    // Same forwarding pattern as inflate: the default component is fetched here, and the
    // deprecated overload does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrcodeDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_qrcode_description.
    return (FragmentQrcodeDescriptionBinding)bind(component, view, R.layout.fragment_qrcode_description);
  }
}
