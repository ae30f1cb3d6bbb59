/*
 * Wraps the five views with ids in the fragment_keypad_home_button layout: two containers typed as
 * plain View, one image per container (their ids suggest a selection mark), and a help TextView.
 * An instance comes either from inflate, which inflates the layout and binds the result, or from
 * bind, which wraps an already inflated root of this layout. In both cases the concrete object is
 * FragmentKeypadHomeButtonBindingImpl. Overloads without a component pass DataBindingUtil's
 * default component on to the deprecated variants.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadHomeButtonBinding extends ViewDataBinding {
  @NonNull
  public final View cLayoutAtHome;

  @NonNull
  public final View cLayoutDisarmed;

  @NonNull
  public final ImageView ivAtHomeSelected;

  @NonNull
  public final ImageView ivDisarmedSelected;

  @NonNull
  public final TextView tvHomeButtonHelp;

  /**
   * Receives the views already found by the subclass. cLayoutAtHome and cLayoutDisarmed are typed
   * as View, so callers get only View methods on them without a cast.
   */
  protected FragmentKeypadHomeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cLayoutAtHome,
      View cLayoutDisarmed,
      ImageView ivAtHomeSelected,
      ImageView ivDisarmedSelected,
      TextView tvHomeButtonHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cLayoutAtHome = cLayoutAtHome;
    this.cLayoutDisarmed = cLayoutDisarmed;
    this.ivAtHomeSelected = ivAtHomeSelected;
    this.ivDisarmedSelected = ivDisarmedSelected;
    this.tvHomeButtonHelp = tvHomeButtonHelp;
  }

  @NonNull
  public static FragmentKeypadHomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadHomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root only shapes its layout
    // parameters.
    return ViewDataBinding.<FragmentKeypadHomeButtonBinding>inflateInternal(inflater, R.layout.fragment_keypad_home_button, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadHomeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters yet.
    return ViewDataBinding.<FragmentKeypadHomeButtonBinding>inflateInternal(inflater, R.layout.fragment_keypad_home_button, null, false, component);
  }

  public static FragmentKeypadHomeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadHomeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding type, so view must come from fragment_keypad_home_button.
    return (FragmentKeypadHomeButtonBinding)bind(component, view, R.layout.fragment_keypad_home_button);
  }
}
