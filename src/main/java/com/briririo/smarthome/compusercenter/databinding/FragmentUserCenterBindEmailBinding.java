/*
 * Base binding type for R.layout.fragment_user_center_bind_email, giving callers the next button,
 * the email CommonItem and the RelativeLayout as final fields. Its static inflate and bind
 * overloads all route into the data binding library with that layout id; those without a component
 * argument use DataBindingUtil's default component, and the ones that take one are marked
 * deprecated.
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

public abstract class FragmentUserCenterBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBindEmailNext;

  @NonNull
  public final CommonItem ciBindEmail;

  @NonNull
  public final RelativeLayout rlUserCenterBindEmail;

  /**
   * Called by the concrete binding once it has located the three views; the references never
   * change afterwards.
   */
  protected FragmentUserCenterBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBindEmailNext, CommonItem ciBindEmail, RelativeLayout rlUserCenterBindEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindEmailNext = btnBindEmailNext;
    this.ciBindEmail = ciBindEmail;
    this.rlUserCenterBindEmail = rlUserCenterBindEmail;
  }

  @NonNull
  public static FragmentUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot true to add the inflated tree to root at once; with false, root only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCenterBindEmailBinding>inflateInternal(inflater, R.layout.fragment_user_center_bind_email, null, false, component);
  }

  @NonNull
  public static FragmentUserCenterBindEmailBinding bind(@NonNull View view) {
    // The view must come from this layout, since the library picks the binding by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCenterBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserCenterBindEmailBinding)bind(component, view, R.layout.fragment_user_center_bind_email);
  }
}
