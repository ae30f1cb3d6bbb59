/*
 * Provides typed access to the three views with ids in the fragment_keypad_name layout: a button,
 * a CommonItem and a ConstraintLayout. Instances come from inflate, which inflates the layout and
 * binds it, or from bind, which wraps a view already inflated from this layout. The concrete class
 * is FragmentKeypadNameBindingImpl. The overloads that take no component fetch DataBindingUtil's
 * default component and delegate to the deprecated ones that do.
 */
package com.briririo.smarthome.compkeypad.databinding;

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
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetKeypadName;

  @NonNull
  public final CommonItem ciKeypadName;

  @NonNull
  public final ConstraintLayout clKeypadName;

  /**
   * The fields are set once from views the subclass located, in this parameter order.
   */
  protected FragmentKeypadNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetKeypadName,
      CommonItem ciKeypadName,
      ConstraintLayout clKeypadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetKeypadName = btnSetKeypadName;
    this.ciKeypadName = ciKeypadName;
    this.clKeypadName = clKeypadName;
  }

  @NonNull
  public static FragmentKeypadNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentKeypadNameBinding>inflateInternal(inflater, R.layout.fragment_keypad_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment: the caller must place the returned root view.
    return ViewDataBinding.<FragmentKeypadNameBinding>inflateInternal(inflater, R.layout.fragment_keypad_name, null, false, component);
  }

  public static FragmentKeypadNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_keypad_name maps to this binding type.
    return (FragmentKeypadNameBinding)bind(component, view, R.layout.fragment_keypad_name);
  }
}
