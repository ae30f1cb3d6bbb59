/*
 * Typed handle for the label item layout that wraps its content in a CardView. It exposes the
 * card, the icon and the tip text as final fields, each set once in the constructor. Its static
 * factories all route to inflateInternal or bind with R.layout.item_common_label_new. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated forms, so both paths build the same view tree.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.event.R;

public abstract class ItemCommonLabelNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView ivItemCommonLabelNewSrcContainer;

  @NonNull
  public final ImageView ivItemCommonLabelSrc;

  @NonNull
  public final TextView tvItemCommonLabelTip;

  /**
   * The concrete subclass passes the views in this order: card, icon, tip. Swapping arguments of
   * the same type would silently mislabel the fields.
   */
  protected ItemCommonLabelNewBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView ivItemCommonLabelNewSrcContainer, ImageView ivItemCommonLabelSrc, TextView tvItemCommonLabelTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCommonLabelNewSrcContainer = ivItemCommonLabelNewSrcContainer;
    this.ivItemCommonLabelSrc = ivItemCommonLabelSrc;
    this.tvItemCommonLabelTip = tvItemCommonLabelTip;
  }

  @NonNull
  public static ItemCommonLabelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLabelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLabelNewBinding>inflateInternal(inflater, R.layout.item_common_label_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonLabelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLabelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached and the XML layout parameters of its root
    // element are not applied until the caller adds it somewhere.
    return ViewDataBinding.<ItemCommonLabelNewBinding>inflateInternal(inflater, R.layout.item_common_label_new, null, false, component);
  }

  @NonNull
  public static ItemCommonLabelNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLabelNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_common_label_new for the cast to succeed.
    return (ItemCommonLabelNewBinding)bind(component, view, R.layout.item_common_label_new);
  }
}
