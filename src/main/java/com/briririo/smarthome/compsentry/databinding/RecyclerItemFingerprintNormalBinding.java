/*
 * Abstract binding for a list row whose one variable is a NormalFd held in mBean. The inflate and
 * bind overloads all reach ViewDataBinding with this layout's id, and the short forms add
 * DataBindingUtil's default component. The subclass implements setBean and the text update.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.R;
import com.briririo.smarthome.data.FingerSettingItemModel.NormalFd;

/**
 * Binding for R.layout.recycler_item_fingerprint_normal: one row of a list, showing the bean it is given.
 */
public abstract class RecyclerItemFingerprintNormalBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setBean; getBean hands back the last value, which may be null.
   */
  @Bindable
  protected NormalFd mBean;

  protected RecyclerItemFingerprintNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Nullable: the shown subclass then shows no nickname.
   */
  public abstract void setBean(@Nullable NormalFd bean);

  @Nullable
  public NormalFd getBean() {
    return mBean;
  }

  @NonNull
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<RecyclerItemFingerprintNormalBinding>inflateInternal(inflater, R.layout.recycler_item_fingerprint_normal, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the row starts detached.
    return ViewDataBinding.<RecyclerItemFingerprintNormalBinding>inflateInternal(inflater, R.layout.recycler_item_fingerprint_normal, null, false, component);
  }

  public static RecyclerItemFingerprintNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFingerprintNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout; the generic result is cast to this type.
    return (RecyclerItemFingerprintNormalBinding)bind(component, view, R.layout.recycler_item_fingerprint_normal);
  }
}
