/*
 * Holds the five views with ids in the item_accessory_device layout, a CardView, two ImageViews
 * and two TextViews, as final fields. Static factories either inflate the layout or bind a view
 * that already exists. The three-argument inflate forwards to the four-argument form, and the
 * one-argument inflate forwards to the two-argument form, each adding
 * DataBindingUtil.getDefaultComponent(). Both of those forms call ViewDataBinding.inflateInternal
 * with R.layout.item_accessory_device.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the item_accessory_device layout, with the views that carry an id.
 */
public abstract class ItemAccessoryDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCarView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivOnlineTips;

  @NonNull
  public final TextView tvCardViewText;

  @NonNull
  public final TextView tvSubCardViewText;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the two ImageViews and the two
   * TextViews in exactly this order. Swapping two arguments of the same type still compiles but
   * points the fields at the wrong views.
   */
  protected ItemAccessoryDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCarView,
      ImageView ivDeviceIcon,
      ImageView ivOnlineTips,
      TextView tvCardViewText,
      TextView tvSubCardViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCarView = cvCarView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivOnlineTips = ivOnlineTips;
    this.tvCardViewText = tvCardViewText;
    this.tvSubCardViewText = tvSubCardViewText;
  }

  @NonNull
  public static ItemAccessoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged; a null component is allowed by the
    // annotation.
    return ViewDataBinding.<ItemAccessoryDeviceBinding>inflateInternal(inflater, R.layout.item_accessory_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccessoryDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoryDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemAccessoryDeviceBinding>inflateInternal(inflater, R.layout.item_accessory_device, null, false, component);
  }

  public static ItemAccessoryDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccessoryDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the general ViewDataBinding type, which is why the result is cast
    // to this layout's binding.
    return (ItemAccessoryDeviceBinding)bind(component, view, R.layout.item_accessory_device);
  }
}
