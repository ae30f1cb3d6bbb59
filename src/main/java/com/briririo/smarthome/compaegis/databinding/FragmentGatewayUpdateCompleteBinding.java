/*
 * Holds the button, image, title and text views of fragment_gateway_update_complete as public
 * final fields and provides static inflate and bind factories for that layout. The factories
 * converge on ViewDataBinding.inflateInternal or bind, always with
 * R.layout.fragment_gateway_update_complete, and cast the result to this type. The component
 * argument is DataBindingUtil's default unless a caller uses a deprecated overload to supply its
 * own.
 */
package com.briririo.smarthome.compaegis.databinding;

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
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentGatewayUpdateCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOtaRetry;

  @NonNull
  public final ImageView ivUpgradeResult;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvCalibrateLater;

  /**
   * The subclass supplies these views, already cast from its bindings array, and _localFieldCount
   * is forwarded unchanged to ViewDataBinding.
   */
  protected FragmentGatewayUpdateCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOtaRetry,
      ImageView ivUpgradeResult,
      TitleTextView titleTextView,
      TextView tvCalibrateLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtaRetry = btnOtaRetry;
    this.ivUpgradeResult = ivUpgradeResult;
    this.titleTextView = titleTextView;
    this.tvCalibrateLater = tvCalibrateLater;
  }

  @NonNull
  public static FragmentGatewayUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and reuses the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and with attachToRoot true the new view is added to root; otherwise root
    // only shapes its layout parameters.
    return ViewDataBinding.<FragmentGatewayUpdateCompleteBinding>inflateInternal(inflater, R.layout.fragment_gateway_update_complete, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGatewayUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGatewayUpdateCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentGatewayUpdateCompleteBinding>inflateInternal(inflater, R.layout.fragment_gateway_update_complete, null, false, component);
  }

  /**
   * Only a view inflated from fragment_gateway_update_complete yields this binding.
   */
  public static FragmentGatewayUpdateCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatewayUpdateCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the class chosen by this layout id.
    return (FragmentGatewayUpdateCompleteBinding)bind(component, view, R.layout.fragment_gateway_update_complete);
  }
}
