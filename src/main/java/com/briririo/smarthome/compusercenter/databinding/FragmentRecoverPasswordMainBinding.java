/*
 * Gives typed access to the first recover-password screen: a title, two CommonItem rows, a next
 * button, a TextView and the RelativeLayout that holds them. The constructor only stores the views
 * the implementing class extracts. The inflate and bind methods build or attach that class for
 * R.layout.fragment_recover_password_main. Each short overload adds
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated counterpart, which does the
 * work.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentRecoverPasswordMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecoverPwdNext;

  @NonNull
  public final CommonItem ciRecoverPwdAccount;

  @NonNull
  public final CommonItem ciRecoverPwdArea;

  /**
   * In the implementing class this is slot 0, the layout's root, so it is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRecoverPwdMain;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvLogin;

  /**
   * Parameters follow alphabetical field order rather than layout order, so the implementing class
   * must pass each slot in this exact position.
   */
  protected FragmentRecoverPasswordMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecoverPwdNext, CommonItem ciRecoverPwdAccount, CommonItem ciRecoverPwdArea, RelativeLayout rlRecoverPwdMain, TitleTextView titleTextView, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecoverPwdNext = btnRecoverPwdNext;
    this.ciRecoverPwdAccount = ciRecoverPwdAccount;
    this.ciRecoverPwdArea = ciRecoverPwdArea;
    this.rlRecoverPwdMain = rlRecoverPwdMain;
    this.titleTextView = titleTextView;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static FragmentRecoverPasswordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, which leaves nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot true the new
    // tree is added to root.
    return ViewDataBinding.<FragmentRecoverPasswordMainBinding>inflateInternal(inflater, R.layout.fragment_recover_password_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverPasswordMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree, which the caller must add to a container
    // itself.
    return ViewDataBinding.<FragmentRecoverPasswordMainBinding>inflateInternal(inflater, R.layout.fragment_recover_password_main, null, false, component);
  }

  @NonNull
  public static FragmentRecoverPasswordMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_recover_password_main; the
    // cast assumes the view is that layout's root.
    return (FragmentRecoverPasswordMainBinding)bind(component, view, R.layout.fragment_recover_password_main);
  }
}
