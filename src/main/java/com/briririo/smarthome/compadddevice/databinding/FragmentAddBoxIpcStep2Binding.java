/*
 * Declares the typed handle for fragment_add_box_ipc_step2, exposing deviceIv and tvHelpLink. An
 * instance comes one of two ways. An inflate overload passes this layout id to
 * ViewDataBinding.inflateInternal, or a bind overload wraps a view already inflated from the
 * layout. The deprecated overloads take an explicit component; the others look up the default from
 * DataBindingUtil and delegate to them. So every path ends in one of the two library calls.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_box_ipc_step2. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBoxIpcStep2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceIv;
  @NonNull
  public final TextView tvHelpLink;

  /**
   * Called only by the subclass, which passes the views matched to these ids.
   */
  protected FragmentAddBoxIpcStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIv,
      TextView tvHelpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIv = deviceIv;
    this.tvHelpLink = tvHelpLink;
  }

  @NonNull
  public static FragmentAddBoxIpcStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxIpcStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; attachToRoot true adds the new view to root.
    return ViewDataBinding.<FragmentAddBoxIpcStep2Binding>inflateInternal(inflater, R.layout.fragment_add_box_ipc_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBoxIpcStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxIpcStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent: the view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentAddBoxIpcStep2Binding>inflateInternal(inflater, R.layout.fragment_add_box_ipc_step2, null, false, component);
  }

  public static FragmentAddBoxIpcStep2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBoxIpcStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_box_ipc_step2.
    return (FragmentAddBoxIpcStep2Binding)bind(component, view, R.layout.fragment_add_box_ipc_step2);
  }
}
