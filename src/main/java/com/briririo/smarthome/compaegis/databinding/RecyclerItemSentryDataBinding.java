/*
 * Abstract data-binding class for the recycler_item_sentry_data row layout. It holds the row's
 * ImageView and the AegisBindStatusModel bound to the row. Its static inflate and bind methods get
 * a concrete binding through ViewDataBinding. The overloads without a component argument forward
 * to the deprecated ones, passing DataBindingUtil's default component. Writing the bean into views
 * is left to the subclass's setBean.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;
import com.briririo.smarthome.data.AegisBindStatusModel;

public abstract class RecyclerItemSentryDataBinding extends ViewDataBinding {
  /**
   * The only view of the row exposed as a field; the layout's other views are reached only inside
   * the subclass.
   */
  @NonNull
  public final ImageView ivDeviceName;

  /**
   * Written only by the subclass's setBean; getBean returns null until that has run.
   */
  @Bindable
  protected AegisBindStatusModel mBean;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  protected RecyclerItemSentryDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceName = ivDeviceName;
  }

  public abstract void setBean(@Nullable AegisBindStatusModel bean);

  @Nullable
  public AegisBindStatusModel getBean() {
    return mBean;
  }

  @NonNull
  public static RecyclerItemSentryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemSentryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recycler_item_sentry_data into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<RecyclerItemSentryDataBinding>inflateInternal(inflater, R.layout.recycler_item_sentry_data, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemSentryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view is given, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemSentryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the row without adding it to any parent.
    return ViewDataBinding.<RecyclerItemSentryDataBinding>inflateInternal(inflater, R.layout.recycler_item_sentry_data, null, false, component);
  }

  public static RecyclerItemSentryDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecyclerItemSentryDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for this layout id is of another
    // type.
    return (RecyclerItemSentryDataBinding)bind(component, view, R.layout.recycler_item_sentry_data);
  }
}
