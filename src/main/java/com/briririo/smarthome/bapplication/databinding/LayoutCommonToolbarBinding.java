/*
 * Declares the toolbar binding's seven view fields and the static ways to get one. A binding comes
 * either from inflating layout_common_toolbar, with or without a parent, or from binding a root
 * view that is already inflated. The shorter inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take a component. Those hand off to
 * ViewDataBinding, which builds the concrete subclass for this layout.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.bapplication.R;

/**
 * Binding for layout_common_toolbar, the toolbar the screens include: its title texts and the icons on both sides.
 */
public abstract class LayoutCommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbCommonToolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ImageView ivToolbarRightIcon;

  @NonNull
  public final TextView tvToolbarRightContent;

  @NonNull
  public final ImageView ivToolbarLeftIcon;

  @NonNull
  public final ImageView ivToolbarRightSubIcon;

  @NonNull
  public final TextView tvToolbarTitleLeft;

  /**
   * The views arrive in the order the subclass reads them from its bindings array, slots 1 to 7,
   * and each is stored once in a public final field. _localFieldCount is the number of observable
   * fields the subclass watches, and the subclass passes 0.
   */
  protected LayoutCommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbCommonToolbar,
      TextView tvToolbarTitle,
      ImageView ivToolbarRightIcon,
      TextView tvToolbarRightContent,
      ImageView ivToolbarLeftIcon,
      ImageView ivToolbarRightSubIcon,
      TextView tvToolbarTitleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbCommonToolbar = tbCommonToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.ivToolbarRightIcon = ivToolbarRightIcon;
    this.tvToolbarRightContent = tvToolbarRightContent;
    this.ivToolbarLeftIcon = ivToolbarLeftIcon;
    this.ivToolbarRightSubIcon = ivToolbarRightSubIcon;
    this.tvToolbarTitleLeft = tvToolbarTitleLeft;
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated toolbar is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, null, false, component);
  }

  public static LayoutCommonToolbarBinding bind(@NonNull View view) {
    // Wraps a view inflated from layout_common_toolbar by other means. The cast in the overload
    // below relies on the view being that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommonToolbarBinding)bind(component, view, R.layout.layout_common_toolbar);
  }
}
