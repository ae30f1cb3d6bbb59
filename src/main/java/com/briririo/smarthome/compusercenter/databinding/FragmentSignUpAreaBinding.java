/*
 * Gives typed access to the fragment_sign_up_area layout's button, CommonItem, TitleTextView and
 * TextView. The root view has no field and is reached through the inherited getRoot(). The inflate
 * overloads end in inflateInternal with this layout id, and the bind overloads end in the base
 * bind. A concrete subclass passes the four views up through the protected constructor, after
 * which they never change. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentSignUpAreaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAreaLogin;

  @NonNull
  public final CommonItem ciArea;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvGoToLogin;

  protected FragmentSignUpAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAreaLogin, CommonItem ciArea, TitleTextView titleTextView, TextView tvGoToLogin) {
    // The base constructor must run first so the root and watched-field count are recorded before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAreaLogin = btnAreaLogin;
    this.ciArea = ciArea;
    this.titleTextView = titleTextView;
    this.tvGoToLogin = tvGoToLogin;
  }

  @NonNull
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers get whatever component DataBindingUtil currently
    // holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, and the caller must add
    // the returned root itself.
    return ViewDataBinding.<FragmentSignUpAreaBinding>inflateInternal(inflater, R.layout.fragment_sign_up_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentSignUpAreaBinding>inflateInternal(inflater, R.layout.fragment_sign_up_area, null, false, component);
  }

  @NonNull
  public static FragmentSignUpAreaBinding bind(@NonNull View view) {
    // The view's tag must mark it as the root of fragment_sign_up_area, or bind cannot pick this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_sign_up_area.
    return (FragmentSignUpAreaBinding)bind(component, view, R.layout.fragment_sign_up_area);
  }
}
