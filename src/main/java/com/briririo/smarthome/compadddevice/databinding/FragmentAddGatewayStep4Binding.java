/*
 * Provides the fourth gateway step's next button, init image and green-light text as typed, final
 * fields. A binding is obtained by inflating fragment_add_gateway_step4 or by binding a root
 * already inflated from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and defer to the ones that take it. Because this class is
 * abstract, callers get the concrete subclass.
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

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_gateway_step4. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddGatewayStep4Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGatewayAddStep4Next;
  @NonNull
  public final ImageView ivAegisInit;
  @NonNull
  public final TextView tvSeeGreenLight;

  /**
   * Called only by the subclass, which passes bindings[1], [2] and [3] in this parameter order.
   */
  protected FragmentAddGatewayStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGatewayAddStep4Next,
      ImageView ivAegisInit,
      TextView tvSeeGreenLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGatewayAddStep4Next = btnGatewayAddStep4Next;
    this.ivAegisInit = ivAegisInit;
    this.tvSeeGreenLight = tvSeeGreenLight;
  }

  @NonNull
  public static FragmentAddGatewayStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false with a non-null root only applies the parent's
   * layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayStep4Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step4, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which is the same as passing null and false to the three-argument
   * form.
   */
  @NonNull
  public static FragmentAddGatewayStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddGatewayStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddGatewayStep4Binding>inflateInternal(inflater, R.layout.fragment_add_gateway_step4, null, false, component);
  }

  public static FragmentAddGatewayStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if ViewDataBinding.bind returns this binding type for the layout id.
   */
  @Deprecated
  public static FragmentAddGatewayStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_gateway_step4.
    return (FragmentAddGatewayStep4Binding)bind(component, view, R.layout.fragment_add_gateway_step4);
  }
}
