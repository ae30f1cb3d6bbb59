/*
 * Typed access to the fragment_add_aibox_step4 layout, exposing its single id-bearing ImageView
 * and the static inflate and bind entry points. Inflate creates the tree and binding together;
 * bind wraps a tree already inflated with this layout. All routes end in ViewDataBinding, which
 * builds the concrete binding for this layout id. The constructor only stores the ImageView the
 * subclass has found.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_aibox_step4. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddAiboxStep4Binding extends ViewDataBinding {
  /**
   * The layout's view with this id must be an ImageView or a subclass of it, or the subclass cast
   * fails.
   */
  @NonNull
  public final ImageView ivScanAccessoryBg;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding before storing the
   * ImageView.
   */
  protected FragmentAddAiboxStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScanAccessoryBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanAccessoryBg = ivScanAccessoryBg;
  }

  @NonNull
  public static FragmentAddAiboxStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAiboxStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with a non-null root and false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAddAiboxStep4Binding>inflateInternal(inflater, R.layout.fragment_add_aibox_step4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAiboxStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes are not turned into layout parameters
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAiboxStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAddAiboxStep4Binding>inflateInternal(inflater, R.layout.fragment_add_aibox_step4, null, false, component);
  }

  public static FragmentAddAiboxStep4Binding bind(@NonNull View view) {
    // Carries the same precondition on view as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAiboxStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_aibox_step4.
    return (FragmentAddAiboxStep4Binding)bind(component, view, R.layout.fragment_add_aibox_step4);
  }
}
