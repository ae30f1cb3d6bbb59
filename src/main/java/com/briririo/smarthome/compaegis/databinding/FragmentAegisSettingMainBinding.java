/*
 * Abstract binding for the fragment_aegis_setting_main layout that exposes its delete button and
 * setting icon as public final fields. Every static inflate and bind method ends in the data
 * binding runtime with that layout id, using the default component when the caller gives none.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentAegisSettingMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAegisSettingDelete;

  @NonNull
  public final SimpleDraweeView ivSettingIcon;

  /**
   * Called by the concrete class with views it has already located; both are held for the
   * binding's lifetime.
   */
  protected FragmentAegisSettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAegisSettingDelete, SimpleDraweeView ivSettingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAegisSettingDelete = btnAegisSettingDelete;
    this.ivSettingIcon = ivSettingIcon;
  }

  @NonNull
  public static FragmentAegisSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAegisSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout into parent, attaching the root only when attachToParent is true.
    return ViewDataBinding.<FragmentAegisSettingMainBinding>inflateInternal(inflater, R.layout.fragment_aegis_setting_main, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAegisSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAegisSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAegisSettingMainBinding>inflateInternal(inflater, R.layout.fragment_aegis_setting_main, null, false, component);
  }

  public static FragmentAegisSettingMainBinding bind(@NonNull View view) {
    // Fills in the default component and forwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisSettingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result; the view must be the root of a fragment_aegis_setting_main
    // layout.
    return (FragmentAegisSettingMainBinding)bind(component, view, R.layout.fragment_aegis_setting_main);
  }
}
