/*
 * Offers static inflate and bind factories for the fragment_com_init layout. That layout has no
 * view with an id, so the class has no public view fields. The default overloads fetch
 * DataBindingUtil's default component and forward to deprecated overloads that take it, which call
 * inflateInternal or bind with R.layout.fragment_com_init. The protected constructor only forwards
 * its arguments to ViewDataBinding.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_com_init. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentComInitBinding extends ViewDataBinding {

  /**
   * _localFieldCount is passed through unchanged; the subclass supplies 0.
   */
  protected FragmentComInitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentComInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes root the parent of the new view; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComInitBinding>inflateInternal(inflater, R.layout.fragment_com_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<FragmentComInitBinding>inflateInternal(inflater, R.layout.fragment_com_init, null, false, component);
  }

  public static FragmentComInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_com_init.
    return (FragmentComInitBinding)bind(component, view, R.layout.fragment_com_init);
  }
}
