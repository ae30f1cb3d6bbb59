/*
 * Gives typed access to the four views with ids in fragment_add_gateway_success and creates
 * bindings for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_add_gateway_success. Every bind overload ends in the base bind with the same
 * layout id. Overloads without a component take DataBindingUtil.getDefaultComponent(). The
 * concrete subclass finds the views and passes them to the protected constructor, which only
 * stores them in the final fields.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_gateway_success. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddGatewaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHubConfigWifi;
  @NonNull
  public final ImageView ivPairResultStatus;
  @NonNull
  public final TextView tvHubPairLater;
  @NonNull
  public final TitleTextView tvPairResultDescTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order of the
   * bindings array, so a caller must match each view by type and name. _localFieldCount goes to
   * the base class unchanged.
   */
  protected FragmentAddGatewaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHubConfigWifi,
      ImageView ivPairResultStatus,
      TextView tvHubPairLater,
      TitleTextView tvPairResultDescTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHubConfigWifi = btnHubConfigWifi;
    this.ivPairResultStatus = ivPairResultStatus;
    this.tvHubPairLater = tvHubPairLater;
    this.tvPairResultDescTitle = tvPairResultDescTitle;
  }

  @NonNull
  public static FragmentAddGatewaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the inflated view is added to root. If
    // attachToRoot is false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewaySuccessBinding>inflateInternal(inflater, R.layout.fragment_add_gateway_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGatewaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view that has no parent layout parameters.
    return ViewDataBinding.<FragmentAddGatewaySuccessBinding>inflateInternal(inflater, R.layout.fragment_add_gateway_success, null, false, component);
  }

  public static FragmentAddGatewaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddGatewaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_gateway_success.
    return (FragmentAddGatewaySuccessBinding)bind(component, view, R.layout.fragment_add_gateway_success);
  }
}
