/*
 * Declares the typed view fields for fragment_button_event_setting: a button, an image view and
 * two text views. It also provides the static inflate and bind entry points that produce a binding
 * for that layout. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which resolve the layout by id. The fields are final, set
 * once by the subclass constructor, and never reassigned, so callers can cache them.
 */
package com.briririo.smarthome.compaegis.databinding;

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

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentButtonEventSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeButtonEvent;

  @NonNull
  public final ImageView ivButtonEventAction;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionDescription;

  /**
   * The parameter order is button, image, action text and description text. A subclass must pass
   * views in this order whatever their slot indexes are.
   */
  protected FragmentButtonEventSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangeButtonEvent,
      ImageView ivButtonEventAction,
      TextView tvAction,
      TextView tvActionDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeButtonEvent = btnChangeButtonEvent;
    this.ivButtonEventAction = ivButtonEventAction;
    this.tvAction = tvAction;
    this.tvActionDescription = tvActionDescription;
  }

  @NonNull
  public static FragmentButtonEventSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing true attaches the inflated view to root. Passing false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonEventSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete class registered for this layout id.
    return ViewDataBinding.<FragmentButtonEventSettingBinding>inflateInternal(inflater, R.layout.fragment_button_event_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentButtonEventSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentButtonEventSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentButtonEventSettingBinding>inflateInternal(inflater, R.layout.fragment_button_event_setting, null, false, component);
  }

  public static FragmentButtonEventSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentButtonEventSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_button_event_setting for the cast to succeed, because
    // the layout id picks the type.
    return (FragmentButtonEventSettingBinding)bind(component, view, R.layout.fragment_button_event_setting);
  }
}
