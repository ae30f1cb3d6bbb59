/*
 * Gives typed access to the root LinearLayout of the activity_user_center_ring layout. The static
 * inflate and bind methods all pass R.layout.activity_user_center_ring to the data binding
 * library. The concrete subclass supplies the found root to the protected constructor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public abstract class ActivityUserCenterRingBinding extends ViewDataBinding {

  /**
   * The layout's root view, exposed under the name flFragmentContainer.
   */
  @NonNull
  public final LinearLayout flFragmentContainer;

  /**
   * The view is stored as given, with no null check.
   */
  protected ActivityUserCenterRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityUserCenterRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterRingBinding>inflateInternal(inflater, R.layout.activity_user_center_ring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterRingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are built for the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterRingBinding>inflateInternal(inflater, R.layout.activity_user_center_ring, null, false, component);
  }

  public static ActivityUserCenterRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterRingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_user_center_ring tree; the library's result is cast to this
    // type.
    return (ActivityUserCenterRingBinding)bind(component, view, R.layout.activity_user_center_ring);
  }
}
