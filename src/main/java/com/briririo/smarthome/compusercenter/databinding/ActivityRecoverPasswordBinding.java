/*
 * Abstract binding for the recover-password layout; it declares no variables and exposes no child
 * views, so it serves only to inflate or bind that layout. The inflate overloads all resolve to
 * ViewDataBinding with this layout's id, and the short forms add DataBindingUtil's default
 * component.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class ActivityRecoverPasswordBinding extends ViewDataBinding {
  protected ActivityRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, null, false, component);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecoverPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout; the result is cast to this type.
    return (ActivityRecoverPasswordBinding)bind(component, view, R.layout.activity_recover_password);
  }
}
