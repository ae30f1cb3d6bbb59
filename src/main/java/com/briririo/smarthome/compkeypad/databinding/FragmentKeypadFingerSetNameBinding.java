/*
 * Gives typed access to the three views with ids in the fragment_keypad_finger_set_name layout: a
 * save button, a CommonItem and a ConstraintLayout. Callers get an instance from an inflate
 * overload, which inflates the layout and binds it in one step, or from bind, which wraps a view
 * already inflated from that layout. In both cases the concrete object is a
 * FragmentKeypadFingerSetNameBindingImpl. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one, so both paths end
 * in the same ViewDataBinding call.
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

public abstract class FragmentKeypadFingerSetNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKeyPadFPAddSave;

  @NonNull
  public final CommonItem ciKeyPadFPName;

  @NonNull
  public final ConstraintLayout clSetName;

  /**
   * The fields are assigned once here, from views the subclass has already found in the inflated
   * tree, so each field keeps pointing at the same view for the life of the binding.
   */
  protected FragmentKeypadFingerSetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKeyPadFPAddSave,
      CommonItem ciKeyPadFPName,
      ConstraintLayout clSetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeyPadFPAddSave = btnKeyPadFPAddSave;
    this.ciKeyPadFPName = ciKeyPadFPName;
    this.clSetName = clSetName;
  }

  @NonNull
  public static FragmentKeypadFingerSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentKeypadFingerSetNameBinding>inflateInternal(inflater, R.layout.fragment_keypad_finger_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadFingerSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated root gets no layout parameters from a container; use the
    // three-argument overload when the view's size depends on its future parent.
    return ViewDataBinding.<FragmentKeypadFingerSetNameBinding>inflateInternal(inflater, R.layout.fragment_keypad_finger_set_name, null, false, component);
  }

  public static FragmentKeypadFingerSetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadFingerSetNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKeypadFingerSetNameBinding)bind(component, view, R.layout.fragment_keypad_finger_set_name);
  }
}
