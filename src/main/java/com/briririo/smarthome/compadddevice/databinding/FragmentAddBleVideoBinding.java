/*
 * Declares the typed handle for fragment_add_ble_video and the static ways to obtain one. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Both bind
 * overloads end in ViewDataBinding.bind on a view that already exists. So the library picks the
 * concrete subclass from the layout, not this class. The overloads without a component get one
 * from DataBindingUtil.getDefaultComponent.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_ble_video. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBleVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBleStep1Next;
  @NonNull
  public final TextView tvInstallHelp;

  /**
   * Only a subclass can call this; it passes the views it found and the number of observable
   * fields to watch.
   */
  protected FragmentAddBleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBleStep1Next,
      TextView tvInstallHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBleStep1Next = btnAddBleStep1Next;
    this.tvInstallHelp = tvInstallHelp;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAddBleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBleVideoBinding>inflateInternal(inflater, R.layout.fragment_add_ble_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentAddBleVideoBinding>inflateInternal(inflater, R.layout.fragment_add_ble_video, null, false, component);
  }

  public static FragmentAddBleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_ble_video.
    return (FragmentAddBleVideoBinding)bind(component, view, R.layout.fragment_add_ble_video);
  }
}
