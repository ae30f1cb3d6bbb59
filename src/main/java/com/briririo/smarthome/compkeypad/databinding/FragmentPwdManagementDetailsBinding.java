/*
 * Abstract base binding for the password details layout. It holds five views as final fields: a
 * delete button and a save button, a CommonItem name row, the root LinearLayout and a
 * TitleTextView. All of them are set once by the protected constructor. The static inflate and
 * bind overloads pass R.layout.fragment_pwd_management_details to ViewDataBinding and cast what it
 * returns. The shorter overloads first fill in DataBindingUtil's default component.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentPwdManagementDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPwdManagementDelete;

  @NonNull
  public final Button btnPwdManagementSave;

  @NonNull
  public final CommonItem ciPwdManagementName;

  @NonNull
  public final LinearLayout llPwdManagementDetails;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Each view argument is stored in the field of the same name. btnPwdManagementDelete and
   * btnPwdManagementSave are both Buttons, so swapping them would compile but wire delete and save
   * to the wrong views.
   */
  protected FragmentPwdManagementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPwdManagementDelete, Button btnPwdManagementSave,
      CommonItem ciPwdManagementName, LinearLayout llPwdManagementDetails,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdManagementDelete = btnPwdManagementDelete;
    this.btnPwdManagementSave = btnPwdManagementSave;
    this.ciPwdManagementName = ciPwdManagementName;
    this.llPwdManagementDetails = llPwdManagementDetails;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentPwdManagementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return (FragmentPwdManagementDetailsBinding)ViewDataBinding.<FragmentPwdManagementDetailsBinding>inflateInternal(inflater, R.layout.fragment_pwd_management_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdManagementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdManagementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller receives a view with no parent.
    return (FragmentPwdManagementDetailsBinding)ViewDataBinding.<FragmentPwdManagementDetailsBinding>inflateInternal(inflater, R.layout.fragment_pwd_management_details, null, false, component);
  }

  public static FragmentPwdManagementDetailsBinding bind(@NonNull View view) {
    // Shorthand that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdManagementDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of fragment_pwd_management_details, because that layout id
    // selects the binding that is cast and returned.
    return (FragmentPwdManagementDetailsBinding)bind(component, view, R.layout.fragment_pwd_management_details);
  }
}
