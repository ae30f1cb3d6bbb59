/*
 * Provides typed entry points to the fragment_com_init_accessory layout: inflate overloads create
 * new views and bind overloads attach to views already inflated. Overloads without a component
 * fetch DataBindingUtil's default one and call their deprecated counterparts. Those pass
 * R.layout.fragment_com_init_accessory to inflateInternal or bind. ivAddAccessoryInitOuterRing,
 * the layout's single view with an id, is handed in by the subclass through the protected
 * constructor.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_com_init_accessory. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentComInitAccessoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddAccessoryInitOuterRing;

  /**
   * The subclass passes the ImageView it casts from its mapped array, so that type must match the
   * view in the layout.
   */
  protected FragmentComInitAccessoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddAccessoryInitOuterRing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddAccessoryInitOuterRing = ivAddAccessoryInitOuterRing;
  }

  @NonNull
  public static FragmentComInitAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view becomes a child of root; with false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComInitAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComInitAccessoryBinding>inflateInternal(inflater, R.layout.fragment_com_init_accessory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComInitAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComInitAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentComInitAccessoryBinding>inflateInternal(inflater, R.layout.fragment_com_init_accessory, null, false, component);
  }

  public static FragmentComInitAccessoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComInitAccessoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_com_init_accessory.
    return (FragmentComInitAccessoryBinding)bind(component, view, R.layout.fragment_com_init_accessory);
  }
}
