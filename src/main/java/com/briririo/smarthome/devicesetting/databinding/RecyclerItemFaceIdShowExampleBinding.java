/*
 * Abstract binding for a face ID example row with no bindable variables. It only exposes two
 * ConstraintLayout containers, two ImageViews and two TextViews, which callers fill in code. The
 * inflate overloads create R.layout.recycler_item_face_id_show_example via inflateInternal, and
 * the bind overloads attach to an existing view of that layout. Each overload uses the default
 * binding component when none is passed.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public abstract class RecyclerItemFaceIdShowExampleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFace;

  @NonNull
  public final ConstraintLayout clShowFace;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivFaceFlag;

  @NonNull
  public final TextView tvFaceType;

  @NonNull
  public final TextView tvShowFace;

  /**
   * The views arrive already resolved from the layout. The constructor only stores them, and
   * nothing here sets their content.
   */
  protected RecyclerItemFaceIdShowExampleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFace, ConstraintLayout clShowFace, ImageView ivFace,
      ImageView ivFaceFlag, TextView tvFaceType, TextView tvShowFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFace = clFace;
    this.clShowFace = clShowFace;
    this.ivFace = ivFace;
    this.ivFaceFlag = ivFaceFlag;
    this.tvFaceType = tvFaceType;
    this.tvShowFace = tvShowFace;
  }

  @NonNull
  public static RecyclerItemFaceIdShowExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFaceIdShowExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemFaceIdShowExampleBinding>inflateInternal(inflater, R.layout.recycler_item_face_id_show_example, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFaceIdShowExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFaceIdShowExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout params for the root view.
    return ViewDataBinding.<RecyclerItemFaceIdShowExampleBinding>inflateInternal(inflater, R.layout.recycler_item_face_id_show_example, null, false, component);
  }

  @NonNull
  public static RecyclerItemFaceIdShowExampleBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFaceIdShowExampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on recycler_item_face_id_show_example, so the view must come from that
    // layout for the cast to this type to hold.
    return (RecyclerItemFaceIdShowExampleBinding)bind(component, view, R.layout.recycler_item_face_id_show_example);
  }
}
