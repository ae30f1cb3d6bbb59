/*
 * Inflates fragment_keypad_reset, or wraps an existing tree of that layout, and exposes its next
 * button, power-up image, title view and how-to text as final public fields. Overloads without a
 * component add DataBindingUtil's default component and pass this layout's id to ViewDataBinding.
 * The subclass sets the four view fields once, in its constructor, from the slots it has mapped.
 * The fields can therefore be read as soon as inflate or bind returns.
 */
package com.briririo.smarthome.compadddevice.databinding;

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

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_keypad_reset. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentKeypadResetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKeypadResetNext;
  @NonNull
  public final ImageView ivPowerUpIcon;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvHowToInit;

  /**
   * Views are passed in the alphabetical order of the field names, and each argument is stored
   * directly in its field. A subclass must follow this parameter order even where its slot numbers
   * differ.
   */
  protected FragmentKeypadResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKeypadResetNext,
      ImageView ivPowerUpIcon,
      TitleTextView titleTextView,
      TextView tvHowToInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeypadResetNext = btnKeypadResetNext;
    this.ivPowerUpIcon = ivPowerUpIcon;
    this.titleTextView = titleTextView;
    this.tvHowToInit = tvHowToInit;
  }

  /**
   * If attachToRoot is true, the inflated tree is also added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentKeypadResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadResetBinding>inflateInternal(inflater, R.layout.fragment_keypad_reset, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKeypadResetBinding>inflateInternal(inflater, R.layout.fragment_keypad_reset, null, false, component);
  }

  public static FragmentKeypadResetBinding bind(@NonNull View view) {
    // Wraps a tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_keypad_reset.
    return (FragmentKeypadResetBinding)bind(component, view, R.layout.fragment_keypad_reset);
  }
}
