/*
 * Declares the typed handle for fragment_add_gateway_connect_distance, exposing the Button
 * btnAddGatewayConnectDistance and the ImageView ivDistanceTips. A caller gets an instance in one
 * of two ways. inflate hands this layout id to ViewDataBinding.inflateInternal and creates new
 * views. bind wraps views already inflated, through ViewDataBinding.bind. The overloads that omit
 * the component fetch DataBindingUtil's default and forward to the deprecated ones, so each path
 * ends in one library call.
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
 * Binding for fragment_add_gateway_connect_distance. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddGatewayConnectDistanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddGatewayConnectDistance;
  @NonNull
  public final ImageView ivDistanceTips;

  /**
   * Only a subclass calls this, passing the two views it matched by id and the observable field
   * count for the superclass.
   */
  protected FragmentAddGatewayConnectDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddGatewayConnectDistance,
      ImageView ivDistanceTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddGatewayConnectDistance = btnAddGatewayConnectDistance;
    this.ivDistanceTips = ivDistanceTips;
  }

  @NonNull
  public static FragmentAddGatewayConnectDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a non-null root with attachToRoot false only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayConnectDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayConnectDistanceBinding>inflateInternal(inflater, R.layout.fragment_add_gateway_connect_distance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGatewayConnectDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayConnectDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached.
    return ViewDataBinding.<FragmentAddGatewayConnectDistanceBinding>inflateInternal(inflater, R.layout.fragment_add_gateway_connect_distance, null, false, component);
  }

  public static FragmentAddGatewayConnectDistanceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddGatewayConnectDistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_gateway_connect_distance.
    return (FragmentAddGatewayConnectDistanceBinding)bind(component, view, R.layout.fragment_add_gateway_connect_distance);
  }
}
