/*
 * Binds the item_select_type layout, exposing its three views as final fields and offering inflate
 * and bind factories. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, keyed on R.layout.item_select_type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated Object-component
 * overloads called with that default.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.bapplication.R;

/**
 * Binding for item_select_type, one choice row of the feedback selectors: its icon, text and right-hand mark.
 */
public abstract class ItemSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivRightIcon;

  protected ItemSelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvContent,
      ImageView ivRightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.ivRightIcon = ivRightIcon;
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so a component set earlier through
    // DataBindingUtil.setDefaultComponent applies to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.item_select_type, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSelectTypeBinding>inflateInternal(inflater, R.layout.item_select_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the Object-component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.item_select_type, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to add the returned root view.
    return ViewDataBinding.<ItemSelectTypeBinding>inflateInternal(inflater, R.layout.item_select_type, null, false, component);
  }

  public static ItemSelectTypeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the binding to item_select_type, so view should be that layout's root for
    // the cast to hold.
    return (ItemSelectTypeBinding)bind(component, view, R.layout.item_select_type);
  }
}
