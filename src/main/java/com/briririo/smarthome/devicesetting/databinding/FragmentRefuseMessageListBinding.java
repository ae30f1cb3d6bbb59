/*
 * Declares a binding type for the fragment_refuse_message_list layout, with no view fields, plus
 * its static entry points. The inflate overloads end in ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads end in the protected bind with the same id. When no component
 * is passed, they fill in DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_refuse_message_list layout.
 */
public abstract class FragmentRefuseMessageListBinding extends ViewDataBinding {
  /**
   * Has no views to store; it only forwards the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected FragmentRefuseMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRefuseMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefuseMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefuseMessageListBinding>inflateInternal(inflater, R.layout.fragment_refuse_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefuseMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefuseMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRefuseMessageListBinding>inflateInternal(inflater, R.layout.fragment_refuse_message_list, null, false, component);
  }

  public static FragmentRefuseMessageListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefuseMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type.
    return (FragmentRefuseMessageListBinding)bind(component, view, R.layout.fragment_refuse_message_list);
  }
}
