/*
 * Inflates fragment_keypad_set_unlock, or wraps an existing tree of it, and exposes its set-unlock
 * button and binding picture as final public fields. Overloads without a component add
 * DataBindingUtil's default one, and only the deprecated overloads pass the layout id to
 * ViewDataBinding. The subclass constructor fills both fields once from its mapped slots. They
 * keep those views for the life of the binding.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_keypad_set_unlock. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentKeypadSetUnlockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetUnlock;
  @NonNull
  public final ImageView ivBindingPic;

  /**
   * Button first, then image, in the alphabetical order of the field names; each argument goes
   * straight into its field.
   */
  protected FragmentKeypadSetUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetUnlock,
      ImageView ivBindingPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetUnlock = btnSetUnlock;
    this.ivBindingPic = ivBindingPic;
  }

  /**
   * If attachToRoot is true, the tree is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentKeypadSetUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadSetUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadSetUnlockBinding>inflateInternal(inflater, R.layout.fragment_keypad_set_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadSetUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadSetUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadSetUnlockBinding>inflateInternal(inflater, R.layout.fragment_keypad_set_unlock, null, false, component);
  }

  public static FragmentKeypadSetUnlockBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadSetUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_keypad_set_unlock.
    return (FragmentKeypadSetUnlockBinding)bind(component, view, R.layout.fragment_keypad_set_unlock);
  }
}
