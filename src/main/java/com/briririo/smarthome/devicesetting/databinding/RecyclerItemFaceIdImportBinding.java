/*
 * Abstract binding for a face ID import list row. It exposes the image and ivAtHomeSelected views
 * and a bindable FaceIDImportDataBean. The inflate overloads create
 * R.layout.recycler_item_face_id_import through inflateInternal, and the bind overloads wrap an
 * existing view of that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The subclass implements setBean and writes the bean into
 * the row.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.data.faceid.FaceIDImportDataBean;
import com.briririo.smarthome.devicesetting.R;

public abstract class RecyclerItemFaceIdImportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAtHomeSelected;

  /**
   * Bean last passed to setBean; it stays null until set.
   */
  @Bindable
  protected FaceIDImportDataBean mBean;

  /**
   * The subclass resolves both image views from the layout and passes them in; this constructor
   * only stores them.
   */
  protected RecyclerItemFaceIdImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView ivAtHomeSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivAtHomeSelected = ivAtHomeSelected;
  }

  public abstract void setBean(@Nullable FaceIDImportDataBean bean);

  @Nullable
  public FaceIDImportDataBean getBean() {
    return mBean;
  }

  @NonNull
  public static RecyclerItemFaceIdImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFaceIdImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemFaceIdImportBinding>inflateInternal(inflater, R.layout.recycler_item_face_id_import, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFaceIdImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFaceIdImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout params for the row's root.
    return ViewDataBinding.<RecyclerItemFaceIdImportBinding>inflateInternal(inflater, R.layout.recycler_item_face_id_import, null, false, component);
  }

  @NonNull
  public static RecyclerItemFaceIdImportBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFaceIdImportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on recycler_item_face_id_import, so the view must come from that layout
    // for the cast to hold.
    return (RecyclerItemFaceIdImportBinding)bind(component, view, R.layout.recycler_item_face_id_import);
  }
}
