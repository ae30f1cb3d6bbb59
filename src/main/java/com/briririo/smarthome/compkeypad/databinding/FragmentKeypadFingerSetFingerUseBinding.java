/*
 * Typed holder for the fragment_keypad_finger_set_finger_use layout, exposing six views as final
 * fields: a save Button, two containers typed only as View, two ImageViews and a TextView. The
 * protected constructor stores them once, with the concrete subclass supplying views found by ID,
 * and the static inflate and bind overloads reach them through ViewDataBinding calls that name
 * this layout. Callers get the fields as soon as a factory method returns, and each field keeps
 * the same view for the binding's lifetime.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadFingerSetFingerUseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFingerUseSave;

  /**
   * Declared as plain View, so without a cast callers can use only View methods here, such as
   * visibility or click listeners.
   */
  @NonNull
  public final View cLayoutOperation;

  @NonNull
  public final View cLayoutUse;

  /**
   * NonNull relies on the layout containing this ID; if it did not, the subclass would store null.
   */
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSelectedOperation;

  @NonNull
  public final TextView tvOperationHelpLick;

  protected FragmentKeypadFingerSetFingerUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFingerUseSave,
      View cLayoutOperation,
      View cLayoutUse,
      ImageView ivSelected,
      ImageView ivSelectedOperation,
      TextView tvOperationHelpLick) {
    // The super call runs first, so the root and component are recorded before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFingerUseSave = btnFingerUseSave;
    this.cLayoutOperation = cLayoutOperation;
    this.cLayoutUse = cLayoutUse;
    this.ivSelected = ivSelected;
    this.ivSelectedOperation = ivSelectedOperation;
    this.tvOperationHelpLick = tvOperationHelpLick;
  }

  @NonNull
  public static FragmentKeypadFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both this call and the parentless one below name the layout resource, so a change of layout
    // needs both updated.
    return ViewDataBinding.<FragmentKeypadFingerSetFingerUseBinding>inflateInternal(inflater, R.layout.fragment_keypad_finger_set_finger_use, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerSetFingerUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller attaches the returned root, as a fragment does when returning it
    // from onCreateView.
    return ViewDataBinding.<FragmentKeypadFingerSetFingerUseBinding>inflateInternal(inflater, R.layout.fragment_keypad_finger_set_finger_use, null, false, component);
  }

  public static FragmentKeypadFingerSetFingerUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadFingerSetFingerUseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, so the fields point into that view's hierarchy rather than a new
    // one.
    return (FragmentKeypadFingerSetFingerUseBinding)bind(component, view, R.layout.fragment_keypad_finger_set_finger_use);
  }
}
