/*
 * Base binding type for R.layout.fragment_user_center_bind_phone: callers reach the next button,
 * the area and number CommonItems and the RelativeLayout through its final fields. Static inflate
 * overloads build a new tree and bind wraps an existing one; all of them hand the layout id to the
 * data binding library, and the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import com.briririo.smarthome.base.wiget.CommonItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentUserCenterBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBindPhoneNext;

  @NonNull
  public final CommonItem ciBindPhoneArea;

  @NonNull
  public final CommonItem ciPhoneNumber;

  @NonNull
  public final RelativeLayout rlUserCenterBindPhone;

  /**
   * Both CommonItem parameters have the same type, so swapping ciBindPhoneArea and ciPhoneNumber
   * here would compile and wire the wrong views.
   */
  protected FragmentUserCenterBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBindPhoneNext, CommonItem ciBindPhoneArea, CommonItem ciPhoneNumber, RelativeLayout rlUserCenterBindPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindPhoneNext = btnBindPhoneNext;
    this.ciBindPhoneArea = ciBindPhoneArea;
    this.ciPhoneNumber = ciPhoneNumber;
    this.rlUserCenterBindPhone = rlUserCenterBindPhone;
  }

  @NonNull
  public static FragmentUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true and a root, the tree is added to root before the
    // binding returns.
    return ViewDataBinding.<FragmentUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and no attaching.
    return ViewDataBinding.<FragmentUserCenterBindPhoneBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_phone, null, false, component);
  }

  @NonNull
  public static FragmentUserCenterBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id picks the binding class that
    // the cast expects.
    return (FragmentUserCenterBindPhoneBinding)bind(component, view, R.layout.fragment_user_center_bind_phone);
  }
}
