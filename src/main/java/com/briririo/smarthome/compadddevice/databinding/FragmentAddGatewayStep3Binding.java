/*
 * Exposes the third gateway step's next button, init image, title and hint text as typed fields;
 * the title is a custom TitleTextView from the base widget package. Instances come from inflating
 * fragment_add_gateway_step3 or from binding a root that is already inflated. Each overload
 * lacking a component calls its twin with DataBindingUtil.getDefaultComponent(). The returned
 * object is the concrete subclass, since this class is abstract.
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
 * Binding for fragment_add_gateway_step3. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddGatewayStep3Binding extends ViewDataBinding {
  @NonNull
  public final Button btnAddGatewayStep3Next;
  @NonNull
  public final ImageView ivGatewayInit;
  /**
   * Typed as TitleTextView, so the view with this id in the layout must be that class or a
   * subclass; otherwise the cast in the subclass constructor throws ClassCastException.
   */
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvSeeBlueLight;

  protected FragmentAddGatewayStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddGatewayStep3Next,
      ImageView ivGatewayInit,
      TitleTextView titleTextView,
      TextView tvSeeBlueLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddGatewayStep3Next = btnAddGatewayStep3Next;
    this.ivGatewayInit = ivGatewayInit;
    this.titleTextView = titleTextView;
    this.tvSeeBlueLight = tvSeeBlueLight;
  }

  /**
   * With a non-null root and attachToRoot false, only the parent's layout params are used; true
   * also adds the view to root.
   */
  @NonNull
  public static FragmentAddGatewayStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayStep3Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddGatewayStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentAddGatewayStep3Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step3, null, false, component);
  }

  public static FragmentAddGatewayStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddGatewayStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_gateway_step3.
    return (FragmentAddGatewayStep3Binding)bind(component, view, R.layout.fragment_add_gateway_step3);
  }
}
