/*
 * Gives typed access to the password-result layout. The constructor stores a Button and a
 * TitleTextView that the implementing class pulls out of the inflated tree. The static inflate and
 * bind methods create or attach that implementation. The overloads without a component take
 * DataBindingUtil.getDefaultComponent and forward to the deprecated variants, which pass
 * R.layout.fragment_modify_password_result to inflateInternal or bind.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.briririo.smarthome.base.wiget.TitleTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentModifyPasswordResultBinding extends ViewDataBinding {
  /**
   * The non-null promise holds only while the layout keeps a view with this id; otherwise its slot
   * and this field stay null.
   */
  @NonNull
  public final Button btnPwdResult;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The view arguments are stored as given, so callers reach the button and title directly without
   * findViewById.
   */
  protected FragmentModifyPasswordResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPwdResult, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdResult = btnPwdResult;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentModifyPasswordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyPasswordResultBinding>inflateInternal(inflater, R.layout.fragment_modify_password_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyPasswordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentModifyPasswordResultBinding>inflateInternal(inflater, R.layout.fragment_modify_password_result, null, false, component);
  }

  @NonNull
  public static FragmentModifyPasswordResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from fragment_modify_password_result for the cast to succeed; it becomes this
    // binding's root.
    return (FragmentModifyPasswordResultBinding)bind(component, view, R.layout.fragment_modify_password_result);
  }
}
