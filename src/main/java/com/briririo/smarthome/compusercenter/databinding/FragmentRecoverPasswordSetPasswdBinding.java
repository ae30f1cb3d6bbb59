/*
 * Gives typed access to the set-new-password screen: a title, two CommonItem rows, a save button
 * and the LinearLayout around them. The constructor keeps the views that the implementing class
 * pulls from the inflated tree. The static methods inflate
 * R.layout.fragment_recover_password_set_passwd, or bind an existing view of it, and return that
 * implementation. The short overloads add DataBindingUtil.getDefaultComponent and call the
 * deprecated variants, which do the work.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentRecoverPasswordSetPasswdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetPwdSave;

  @NonNull
  public final CommonItem ciSetPwd;

  @NonNull
  public final CommonItem ciSetRepwd;

  /**
   * Filled from slot 0 in the implementing class, so this LinearLayout is the layout's root view.
   */
  @NonNull
  public final LinearLayout llRecoverPwdSetPwd;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Each view is stored once here and never reassigned, because the fields are final.
   */
  protected FragmentRecoverPasswordSetPasswdBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSetPwdSave, CommonItem ciSetPwd, CommonItem ciSetRepwd, LinearLayout llRecoverPwdSetPwd, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetPwdSave = btnSetPwdSave;
    this.ciSetPwd = ciSetPwd;
    this.ciSetRepwd = ciSetRepwd;
    this.llRecoverPwdSetPwd = llRecoverPwdSetPwd;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentRecoverPasswordSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is added to root or only
    // takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoverPasswordSetPasswdBinding>inflateInternal(inflater, R.layout.fragment_recover_password_set_passwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverPasswordSetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordSetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root gets no parent layout params until the caller
    // adds it.
    return ViewDataBinding.<FragmentRecoverPasswordSetPasswdBinding>inflateInternal(inflater, R.layout.fragment_recover_password_set_passwd, null, false, component);
  }

  @NonNull
  public static FragmentRecoverPasswordSetPasswdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoverPasswordSetPasswdBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_recover_password_set_passwd layout for this cast to
    // succeed.
    return (FragmentRecoverPasswordSetPasswdBinding)bind(component, view, R.layout.fragment_recover_password_set_passwd);
  }
}
