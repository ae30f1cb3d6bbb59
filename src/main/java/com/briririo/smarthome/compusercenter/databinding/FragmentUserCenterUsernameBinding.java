/*
 * A typed handle on the views of the username layout. It has three final fields, for the save
 * button, the username item and the title, plus static factories that inflate the layout or attach
 * to a view already inflated from it. The overloads without a component use DataBindingUtil's
 * default component and forward to deprecated overloads that give
 * R.layout.fragment_user_center_username to ViewDataBinding. A subclass fills the fields through
 * the protected constructor.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentUserCenterUsernameBinding extends ViewDataBinding {
  /**
   * The three view references are set once in the constructor. They stay non-null only if the
   * subclass finds each id in the layout.
   */
  @NonNull
  public final Button btnUsernameSave;

  @NonNull
  public final CommonItem ciUsername;

  @NonNull
  public final TitleTextView titleTextView;

  protected FragmentUserCenterUsernameBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, Button btnUsernameSave, CommonItem ciUsername,
      TitleTextView titleTextView) {
    // The base class receives the root view before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUsernameSave = btnUsernameSave;
    this.ciUsername = ciUsername;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only contributes layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_user_center_username and returns its binding. A null component is
    // accepted.
    return ViewDataBinding.<FragmentUserCenterUsernameBinding>inflateInternal(inflater, R.layout.fragment_user_center_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserCenterUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentUserCenterUsernameBinding>inflateInternal(inflater, R.layout.fragment_user_center_username, null, false, component);
  }

  public static FragmentUserCenterUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCenterUsernameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_user_center_username.
    return (FragmentUserCenterUsernameBinding)bind(component, view, R.layout.fragment_user_center_username);
  }
}
