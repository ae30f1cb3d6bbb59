/*
 * Abstract view binding for the item_siren_linkage layout. It exposes the layout's MyCardView as a
 * final field and offers static factories that either inflate the layout or attach to a view that
 * already exists. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. Every path ends in ViewDataBinding, which builds the concrete
 * binding for the layout id.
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

public abstract class ItemSirenLinkageBinding extends ViewDataBinding {
  /**
   * Card view from the layout, assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final MyCardView mcvSirenLinkageItem;

  /**
   * The subclass locates the card first. _localFieldCount is the number of observed fields the
   * subclass tracks and goes unchanged to ViewDataBinding.
   */
  protected ItemSirenLinkageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvSirenLinkageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvSirenLinkageItem = mcvSirenLinkageItem;
  }

  @NonNull
  public static ItemSirenLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the returned binding is the
    // same either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSirenLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSirenLinkageBinding>inflateInternal(inflater, R.layout.item_siren_linkage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSirenLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSirenLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached and the caller must add it.
    return ViewDataBinding.<ItemSirenLinkageBinding>inflateInternal(inflater, R.layout.item_siren_linkage, null, false, component);
  }

  public static ItemSirenLinkageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSirenLinkageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of an item_siren_linkage layout, because the binding is
    // resolved by that layout id.
    return (ItemSirenLinkageBinding)bind(component, view, R.layout.item_siren_linkage);
  }
}
