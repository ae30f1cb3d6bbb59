/*
 * Typed holder for the fragment_keypad_finger_add_process layout that exposes six of its views as
 * final fields. The protected constructor stores them once, and the concrete subclass calls it
 * with views located by ID. The static inflate and bind overloads lead to ViewDataBinding calls
 * naming this layout, and those without a component use DataBindingUtil's default one. Because the
 * fields are final and set during construction, callers can read them as soon as inflate or bind
 * returns, and they never point to other views afterward.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadFingerAddProcessBinding extends ViewDataBinding {
  /**
   * Comes from the view with ID clAddPrompt; the NonNull mark relies on the layout containing that
   * ID, since a missing ID would leave the field null.
   */
  @NonNull
  public final ConstraintLayout clAddPrompt;

  @NonNull
  public final ImageView ivAddFingerPrompt;

  @NonNull
  public final ImageView ivKeypadFPProcess;

  @NonNull
  public final RelativeLayout rlAddFPProcess;

  @NonNull
  public final TextView tvAddFPStepTwoMoveTips;

  @NonNull
  public final TextView tvAddFPStepTwoPlaceTips;

  /**
   * Parameters arrive already cast by the subclass, so this constructor only stores them and
   * performs no lookups.
   */
  protected FragmentKeypadFingerAddProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddPrompt,
      ImageView ivAddFingerPrompt,
      ImageView ivKeypadFPProcess,
      RelativeLayout rlAddFPProcess,
      TextView tvAddFPStepTwoMoveTips,
      TextView tvAddFPStepTwoPlaceTips) {
    // The super call has to come first in Java, so ViewDataBinding records the root and component
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddPrompt = clAddPrompt;
    this.ivAddFingerPrompt = ivAddFingerPrompt;
    this.ivKeypadFPProcess = ivKeypadFPProcess;
    this.rlAddFPProcess = rlAddFPProcess;
    this.tvAddFPStepTwoMoveTips = tvAddFPStepTwoMoveTips;
    this.tvAddFPStepTwoPlaceTips = tvAddFPStepTwoPlaceTips;
  }

  @NonNull
  public static FragmentKeypadFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both this call and the parentless one below name the layout; changing the layout means
    // changing both.
    return ViewDataBinding.<FragmentKeypadFingerAddProcessBinding>inflateInternal(inflater, R.layout.fragment_keypad_finger_add_process, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerAddProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters until the caller adds
    // it.
    return ViewDataBinding.<FragmentKeypadFingerAddProcessBinding>inflateInternal(inflater, R.layout.fragment_keypad_finger_add_process, null, false, component);
  }

  public static FragmentKeypadFingerAddProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadFingerAddProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the view fields are then filled from that view's hierarchy
    // instead of a new inflation.
    return (FragmentKeypadFingerAddProcessBinding)bind(component, view, R.layout.fragment_keypad_finger_add_process);
  }
}
