/*
 * Gives typed access to the icon and tip text of the label item layout, together with the static
 * entry points that create it. Every inflate overload ends in inflateInternal with
 * R.layout.item_common_label. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated forms. The bind methods wrap a view that is
 * already inflated instead of building a new one.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.event.R;

public abstract class ItemCommonLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemCommonLabelSrc;

  @NonNull
  public final TextView tvItemCommonLabelTip;

  protected ItemCommonLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemCommonLabelSrc, TextView tvItemCommonLabelTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCommonLabelSrc = ivItemCommonLabelSrc;
    this.tvItemCommonLabelTip = tvItemCommonLabelTip;
  }

  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches calling the deprecated overload with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLabelBinding>inflateInternal(inflater, R.layout.item_common_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the XML layout
    // parameters of its root element are not applied. The caller must add it to a hierarchy.
    return ViewDataBinding.<ItemCommonLabelBinding>inflateInternal(inflater, R.layout.item_common_label, null, false, component);
  }

  @NonNull
  public static ItemCommonLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_common_label, because the cast relies on the library
    // returning this layout's binding type.
    return (ItemCommonLabelBinding)bind(component, view, R.layout.item_common_label);
  }
}
