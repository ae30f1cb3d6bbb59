/*
 * Abstract base binding for the keypad removal layout. It exposes the layout's five views as final
 * fields and offers static ways to inflate the layout or bind an existing view. The overloads
 * without a component argument forward to their deprecated counterparts with DataBindingUtil's
 * default component. Those counterparts pass R.layout.fragment_keypad_remove to ViewDataBinding
 * and cast the binding it returns. The fields are set only through the protected constructor, so
 * they stay fixed once a binding exists.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadRemoveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetKeypadKey;

  @NonNull
  public final LinearLayout llKeypadRemove;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvKeypadKey;

  @NonNull
  public final TextView tvRemoveKeypad;

  /**
   * Each view argument is stored in the field of the same name. The subclass casts these arguments
   * from its mapped slots, so swapping two of them would put the wrong view in a field.
   */
  protected FragmentKeypadRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetKeypadKey, LinearLayout llKeypadRemove, TitleTextView titleTextView,
      TextView tvKeypadKey, TextView tvRemoveKeypad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetKeypadKey = btnGetKeypadKey;
    this.llKeypadRemove = llKeypadRemove;
    this.titleTextView = titleTextView;
    this.tvKeypadKey = tvKeypadKey;
    this.tvRemoveKeypad = tvRemoveKeypad;
  }

  @NonNull
  public static FragmentKeypadRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and the
    // caller adds the view itself. The cast assumes the layout resolves to this binding type.
    return (FragmentKeypadRemoveBinding)ViewDataBinding.<FragmentKeypadRemoveBinding>inflateInternal(inflater, R.layout.fragment_keypad_remove, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached and has no
    // layout parameters from a parent.
    return (FragmentKeypadRemoveBinding)ViewDataBinding.<FragmentKeypadRemoveBinding>inflateInternal(inflater, R.layout.fragment_keypad_remove, null, false, component);
  }

  public static FragmentKeypadRemoveBinding bind(@NonNull View view) {
    // Shorthand that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of fragment_keypad_remove, because that layout id is what the
    // library uses to choose the matching binding.
    return (FragmentKeypadRemoveBinding)bind(component, view, R.layout.fragment_keypad_remove);
  }
}
