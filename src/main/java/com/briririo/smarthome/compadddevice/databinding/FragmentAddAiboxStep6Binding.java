/*
 * Exposes the four views with ids in fragment_add_aibox_step6 (a next button, a result image, a
 * TitleTextView and a help text) as final fields, and provides the static inflate and bind entry
 * points for that layout. The inflate overloads go through ViewDataBinding.inflateInternal and
 * bind goes through ViewDataBinding.bind, both keyed to R.layout.fragment_add_aibox_step6. Either
 * way the caller gets the layout's binding subclass, which sets the fields in its constructor.
 * Overloads without a component take it from DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_add_aibox_step6. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddAiboxStep6Binding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAiBoxStep6Next;
  @NonNull
  public final ImageView ivAiboxBindResult;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvHelpLink;

  /**
   * Parameter order has to match the subclass's super call, which passes views taken from array
   * slots that are not in this order.
   */
  protected FragmentAddAiboxStep6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddAiBoxStep6Next,
      ImageView ivAiboxBindResult,
      TitleTextView titleTextView,
      TextView tvHelpLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAiBoxStep6Next = btnAddAiBoxStep6Next;
    this.ivAiboxBindResult = ivAiboxBindResult;
    this.titleTextView = titleTextView;
    this.tvHelpLink = tvHelpLink;
  }

  @NonNull
  public static FragmentAddAiboxStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAiboxStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. The binding object is returned
    // in both cases.
    return ViewDataBinding.<FragmentAddAiboxStep6Binding>inflateInternal(inflater, R.layout.fragment_add_aibox_step6, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddAiboxStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAiboxStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and the caller has to add binding.getRoot()
    // to a container itself.
    return ViewDataBinding.<FragmentAddAiboxStep6Binding>inflateInternal(inflater, R.layout.fragment_add_aibox_step6, null, false, component);
  }

  public static FragmentAddAiboxStep6Binding bind(@NonNull View view) {
    // Delegates to the @Deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAiboxStep6Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_aibox_step6.
    return (FragmentAddAiboxStep6Binding)bind(component, view, R.layout.fragment_add_aibox_step6);
  }
}
