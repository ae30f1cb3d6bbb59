/*
 * Inflates fragment_keypad_set_jump, or wraps an existing tree of it, and exposes a finish button,
 * three ConstraintLayout sections and a set-later text view as final public fields. Overloads
 * without a component add DataBindingUtil's default one, and only the deprecated overloads pass
 * the layout id to ViewDataBinding. The subclass fills the fields once in its constructor from the
 * slots of its mapped array. After that they do not change, so callers can keep the references as
 * long as the binding lives.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_keypad_set_jump. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentKeypadSetJumpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKeypadSetJumpFinish;
  @NonNull
  public final ConstraintLayout clFingerprint;
  @NonNull
  public final ConstraintLayout clNormalPassword;
  @NonNull
  public final ConstraintLayout clTemporaryPassword;
  @NonNull
  public final TextView tvSetLater;

  /**
   * Three parameters share the type ConstraintLayout and arrive in the alphabetical order of the
   * field names. Passing them in the wrong order still compiles but puts the wrong view in
   * clFingerprint, clNormalPassword or clTemporaryPassword.
   */
  protected FragmentKeypadSetJumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKeypadSetJumpFinish,
      ConstraintLayout clFingerprint,
      ConstraintLayout clNormalPassword,
      ConstraintLayout clTemporaryPassword,
      TextView tvSetLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeypadSetJumpFinish = btnKeypadSetJumpFinish;
    this.clFingerprint = clFingerprint;
    this.clNormalPassword = clNormalPassword;
    this.clTemporaryPassword = clTemporaryPassword;
    this.tvSetLater = tvSetLater;
  }

  /**
   * If attachToRoot is true, the tree is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentKeypadSetJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadSetJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadSetJumpBinding>inflateInternal(inflater, R.layout.fragment_keypad_set_jump, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadSetJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadSetJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadSetJumpBinding>inflateInternal(inflater, R.layout.fragment_keypad_set_jump, null, false, component);
  }

  public static FragmentKeypadSetJumpBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadSetJumpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_keypad_set_jump.
    return (FragmentKeypadSetJumpBinding)bind(component, view, R.layout.fragment_keypad_set_jump);
  }
}
