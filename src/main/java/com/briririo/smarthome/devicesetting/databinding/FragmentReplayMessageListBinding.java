/*
 * Gives typed access to the fragment_replay_message_list layout through the shared data binding
 * base class. Every inflate overload ends in inflateInternal with this layout's resource id. The
 * bind overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default one. The class has no view fields, so callers reach the layout only
 * through the root view of the returned binding.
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
 * Binding for the fragment_replay_message_list layout.
 */
public abstract class FragmentReplayMessageListBinding extends ViewDataBinding {
  /**
   * Only subclasses call this, and they pass the component, root and local field count to the base
   * class unchanged.
   */
  protected FragmentReplayMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters, and the
   * caller must add the returned view itself.
   */
  @NonNull
  public static FragmentReplayMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplayMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReplayMessageListBinding>inflateInternal(inflater, R.layout.fragment_replay_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplayMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplayMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReplayMessageListBinding>inflateInternal(inflater, R.layout.fragment_replay_message_list, null, false, component);
  }

  public static FragmentReplayMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplayMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_replay_message_list layout.
    return (FragmentReplayMessageListBinding)bind(component, view, R.layout.fragment_replay_message_list);
  }
}
