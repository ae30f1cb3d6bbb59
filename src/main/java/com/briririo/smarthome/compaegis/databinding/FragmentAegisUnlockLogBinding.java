/*
 * Abstract binding for the fragment_aegis_unlock_log layout, exposing a RecyclerView for the log
 * list, an empty-state group (container, icon and tip text) and one more text view. The inflate
 * and bind methods forward to the data binding runtime with that layout id, using the default
 * component when none is passed.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisUnlockLogBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets content, visibility or an adapter on these views.
   */
  @NonNull
  public final ImageView ivDeviceEmptyIcon;

  @NonNull
  public final LinearLayout llNoDataTips;

  @NonNull
  public final RecyclerView rvAegisUnlockLogList;

  @NonNull
  public final TextView tvDeviceListCameraNoDataTips;

  @NonNull
  public final TextView tvLogsUploadPercent;

  /**
   * Parameters arrive in alphabetical field order; the concrete class picks each from its own slot
   * of the bindings array.
   */
  protected FragmentAegisUnlockLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceEmptyIcon, LinearLayout llNoDataTips,
      RecyclerView rvAegisUnlockLogList, TextView tvDeviceListCameraNoDataTips,
      TextView tvLogsUploadPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceEmptyIcon = ivDeviceEmptyIcon;
    this.llNoDataTips = llNoDataTips;
    this.rvAegisUnlockLogList = rvAegisUnlockLogList;
    this.tvDeviceListCameraNoDataTips = tvDeviceListCameraNoDataTips;
    this.tvLogsUploadPercent = tvLogsUploadPercent;
  }

  @NonNull
  public static FragmentAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the log layout into parent, attaching the root only when attachToParent is true.
    return ViewDataBinding.<FragmentAegisUnlockLogBinding>inflateInternal(inflater, R.layout.fragment_aegis_unlock_log, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAegisUnlockLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentAegisUnlockLogBinding>inflateInternal(inflater, R.layout.fragment_aegis_unlock_log, null, false, component);
  }

  public static FragmentAegisUnlockLogBinding bind(@NonNull View view) {
    // Fills in the default component and forwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisUnlockLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result; the view must be the root of a fragment_aegis_unlock_log layout.
    return (FragmentAegisUnlockLogBinding)bind(component, view, R.layout.fragment_aegis_unlock_log);
  }
}
