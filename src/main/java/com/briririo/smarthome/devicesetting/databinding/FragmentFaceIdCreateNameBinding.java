/*
 * Declares the typed view handles for fragment_face_id_create_name and the static ways to obtain
 * them. The inflate overloads route to ViewDataBinding.inflateInternal with the layout id, and
 * bind wraps an existing view. Subclasses supply the three views through the protected
 * constructor, which stores them in public final fields so callers reach btnStartCollectFace,
 * ciFaceIdName and llFaceDetail without looking them up.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_face_id_create_name layout, with the views that carry an id.
 */
public abstract class FragmentFaceIdCreateNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartCollectFace;

  /**
   * Typed as CommonItem, so the matching view in the layout must be that class or a subclass, or
   * the cast in the subclass constructor fails.
   */
  @NonNull
  public final CommonItem ciFaceIdName;

  @NonNull
  public final LinearLayout llFaceDetail;

  /**
   * Arguments must arrive in this order; the subclass maps each one from its slot in the bindings
   * array.
   */
  protected FragmentFaceIdCreateNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartCollectFace,
      CommonItem ciFaceIdName,
      LinearLayout llFaceDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCollectFace = btnStartCollectFace;
    this.ciFaceIdName = ciFaceIdName;
    this.llFaceDetail = llFaceDetail;
  }

  @NonNull
  public static FragmentFaceIdCreateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdCreateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceIdCreateNameBinding>inflateInternal(inflater, R.layout.fragment_face_id_create_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceIdCreateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdCreateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceIdCreateNameBinding>inflateInternal(inflater, R.layout.fragment_face_id_create_name, null, false, component);
  }

  public static FragmentFaceIdCreateNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceIdCreateNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the view to this layout's binding type.
    return (FragmentFaceIdCreateNameBinding)bind(component, view, R.layout.fragment_face_id_create_name);
  }
}
