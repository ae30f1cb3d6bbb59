/*
 * Gives typed access to the scan accessory layout's image, title widget and help text, and
 * provides the static ways to create the binding. Overloads that take no component use
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or bind with R.layout.fragment_scan_accessory. The constructor stores the three
 * views it is handed. The concrete subclass picks them out of the mapped array, so the layout's
 * element types must match these fields.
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

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_scan_accessory. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentScanAccessoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddAccessoryScan;
  /**
   * Typed as TitleTextView; the layout element with this id must be that class or a subclass, or
   * the cast in the subclass fails.
   */
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvHelpLink;

  /**
   * The parameter order is the contract with the subclass, which passes views by position.
   */
  protected FragmentScanAccessoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddAccessoryScan,
      TitleTextView titleTextView,
      TextView tvHelpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddAccessoryScan = ivAddAccessoryScan;
    this.titleTextView = titleTextView;
    this.tvHelpLink = tvHelpLink;
  }

  @NonNull
  public static FragmentScanAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false and a non-null root,
    // the tree stays detached but takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanAccessoryBinding>inflateInternal(inflater, R.layout.fragment_scan_accessory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentScanAccessoryBinding>inflateInternal(inflater, R.layout.fragment_scan_accessory, null, false, component);
  }

  public static FragmentScanAccessoryBinding bind(@NonNull View view) {
    // Forwards a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanAccessoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_scan_accessory.
    return (FragmentScanAccessoryBinding)bind(component, view, R.layout.fragment_scan_accessory);
  }
}
