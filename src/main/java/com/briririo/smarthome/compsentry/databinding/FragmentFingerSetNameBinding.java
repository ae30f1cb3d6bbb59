/*
 * Binding type for fragment_finger_set_name, exposing a save Button, a CommonItem name row and a
 * ConstraintLayout container as final fields that the subclass constructor fills once. The inflate
 * and bind overloads differ only in parent, attach flag and component, and all end in
 * ViewDataBinding calls with this layout id.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.compsentry.R;

public abstract class FragmentFingerSetNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFPStepThreeSave;

  @NonNull
  public final CommonItem ciFingerprintName;

  @NonNull
  public final ConstraintLayout clSetName;

  /**
   * The order is button, name row, container, so the concrete binding supplies slots 3, 2 and 1 in
   * that order.
   */
  protected FragmentFingerSetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddFPStepThreeSave,
      CommonItem ciFingerprintName,
      ConstraintLayout clSetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFPStepThreeSave = btnAddFPStepThreeSave;
    this.ciFingerprintName = ciFingerprintName;
    this.clSetName = clSetName;
  }

  @NonNull
  public static FragmentFingerSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflation and the binding-class lookup go through inflateInternal with
    // R.layout.fragment_finger_set_name.
    return ViewDataBinding.<FragmentFingerSetNameBinding>inflateInternal(inflater, R.layout.fragment_finger_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and nothing is attached, so the caller must add the returned view to a parent
    // itself.
    return ViewDataBinding.<FragmentFingerSetNameBinding>inflateInternal(inflater, R.layout.fragment_finger_set_name, null, false, component);
  }

  public static FragmentFingerSetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerSetNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must belong to fragment_finger_set_name for this cast to hold.
    return (FragmentFingerSetNameBinding)bind(component, view, R.layout.fragment_finger_set_name);
  }
}
