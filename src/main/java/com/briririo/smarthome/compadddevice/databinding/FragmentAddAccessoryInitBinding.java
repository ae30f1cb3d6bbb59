/*
 * Typed access to the fragment_add_accessory_init layout: five public view fields plus static
 * inflate and bind entry points. The inflate overloads create the tree and its binding together,
 * while bind wraps a tree already inflated from this layout. Both routes go through
 * ViewDataBinding, which builds the concrete binding for this layout id. The protected constructor
 * only stores views the subclass has already located, so the final fields never change for the
 * binding's life.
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
 * Binding for fragment_add_accessory_init. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddAccessoryInitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComInitNext;
  @NonNull
  public final ImageView ivAddBleInitPic;
  /**
   * Of the project's TitleTextView type, so the layout's view with this id must be that class or
   * the subclass cast throws ClassCastException.
   */
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvHowToInit;
  @NonNull
  public final TextView tvInstallHelp;

  /**
   * Parameters follow the field order declared here, which differs from the slot order the
   * subclass reads them from.
   */
  protected FragmentAddAccessoryInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComInitNext,
      ImageView ivAddBleInitPic,
      TitleTextView titleTextView,
      TextView tvHowToInit,
      TextView tvInstallHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComInitNext = btnComInitNext;
    this.ivAddBleInitPic = ivAddBleInitPic;
    this.titleTextView = titleTextView;
    this.tvHowToInit = tvHowToInit;
    this.tvInstallHelp = tvInstallHelp;
  }

  @NonNull
  public static FragmentAddAccessoryInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccessoryInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with a non-null root and false, root only
    // supplies layout parameters for the top view.
    return ViewDataBinding.<FragmentAddAccessoryInitBinding>inflateInternal(inflater, R.layout.fragment_add_accessory_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAccessoryInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes are not turned into layout parameters
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccessoryInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAddAccessoryInitBinding>inflateInternal(inflater, R.layout.fragment_add_accessory_init, null, false, component);
  }

  public static FragmentAddAccessoryInitBinding bind(@NonNull View view) {
    // Carries the same precondition on view as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAccessoryInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_accessory_init.
    return (FragmentAddAccessoryInitBinding)bind(component, view, R.layout.fragment_add_accessory_init);
  }
}
