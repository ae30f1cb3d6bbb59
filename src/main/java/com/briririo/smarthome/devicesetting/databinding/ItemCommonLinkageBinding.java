/*
 * Exposes the single view with an id in item_common_linkage, a MyCardView, as a final field.
 * Static factories inflate that layout or bind a view already inflated from it. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those pass R.layout.item_common_linkage to ViewDataBinding.inflateInternal or to the
 * library bind call. Because this class is abstract, every factory returns an instance of a
 * concrete subclass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the item_common_linkage layout, with the views that carry an id.
 */
public abstract class ItemCommonLinkageBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's slot 1 and final afterwards.
   */
  @NonNull
  public final MyCardView mcvCommonLinkageItem;

  /**
   * Subclasses pass the root, the observed field count and the looked-up card view, in that order.
   */
  protected ItemCommonLinkageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvCommonLinkageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvCommonLinkageItem = mcvCommonLinkageItem;
  }

  @NonNull
  public static ItemCommonLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLinkageBinding>inflateInternal(inflater, R.layout.item_common_linkage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonLinkageBinding>inflateInternal(inflater, R.layout.item_common_linkage, null, false, component);
  }

  public static ItemCommonLinkageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonLinkageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding for R.layout.item_common_linkage, the id
    // passed here.
    return (ItemCommonLinkageBinding)bind(component, view, R.layout.item_common_linkage);
  }
}
