/*
 * Base type for the sign-up username layout's binding: it exposes the button, the CommonItem
 * input, the LinearLayout and the title view as final fields, and its static methods create an
 * instance. Every inflate and bind path ends in the data binding library, which maps
 * R.layout.fragment_sign_up_username to its binding; the overloads without a component pass
 * DataBindingUtil's default one.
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

public abstract class FragmentSignUpUsernameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUsernameSave;

  @NonNull
  public final CommonItem ciUsername;

  @NonNull
  public final LinearLayout llSignUpName;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Fields are set once from the views the subclass found; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected FragmentSignUpUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUsernameSave, CommonItem ciUsername, LinearLayout llSignUpName, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUsernameSave = btnUsernameSave;
    this.ciUsername = ciUsername;
    this.llSignUpName = llSignUpName;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentSignUpUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not yet added to it.
    return ViewDataBinding.<FragmentSignUpUsernameBinding>inflateInternal(inflater, R.layout.fragment_sign_up_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return ViewDataBinding.<FragmentSignUpUsernameBinding>inflateInternal(inflater, R.layout.fragment_sign_up_username, null, false, component);
  }

  @NonNull
  public static FragmentSignUpUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the library builds the binding by that layout
    // id, and the cast relies on that id mapping to this type.
    return (FragmentSignUpUsernameBinding)bind(component, view, R.layout.fragment_sign_up_username);
  }
}
