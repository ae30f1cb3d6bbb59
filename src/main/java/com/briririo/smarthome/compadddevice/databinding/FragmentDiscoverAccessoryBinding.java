/*
 * Gives callers typed access to the fragment_discover_accessory layout, whose views with ids are a
 * Button, a CardViewCommonItem and an ImageView. The static inflate and bind factories take either
 * DataBindingUtil's default component or, in the deprecated overloads, a component passed in. They
 * then call inflateInternal or bind with R.layout.fragment_discover_accessory. The subclass hands
 * the three views to the protected constructor, which stores them in final fields.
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

import com.briririo.smarthome.base.wiget.CardViewCommonItem;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_discover_accessory. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentDiscoverAccessoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddAccessoryBind;
  @NonNull
  public final CardViewCommonItem ciAddAccessoryDeviceName;
  @NonNull
  public final ImageView ivScanAccessoryBg;

  /**
   * The parameter order is button, card item, image, and the subclass passes bindings slots 3, 2
   * and 1 in that order, so neither list's order may change on its own.
   */
  protected FragmentDiscoverAccessoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddAccessoryBind,
      CardViewCommonItem ciAddAccessoryDeviceName,
      ImageView ivScanAccessoryBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddAccessoryBind = btAddAccessoryBind;
    this.ciAddAccessoryDeviceName = ciAddAccessoryDeviceName;
    this.ivScanAccessoryBg = ivScanAccessoryBg;
  }

  @NonNull
  public static FragmentDiscoverAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverAccessoryBinding>inflateInternal(inflater, R.layout.fragment_discover_accessory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout attributes have no container to
    // apply to, and the caller attaches the view.
    return ViewDataBinding.<FragmentDiscoverAccessoryBinding>inflateInternal(inflater, R.layout.fragment_discover_accessory, null, false, component);
  }

  public static FragmentDiscoverAccessoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverAccessoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_discover_accessory.
    return (FragmentDiscoverAccessoryBinding)bind(component, view, R.layout.fragment_discover_accessory);
  }
}
