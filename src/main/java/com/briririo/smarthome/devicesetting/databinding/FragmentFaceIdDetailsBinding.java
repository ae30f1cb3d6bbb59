/*
 * Holds typed references to the five id-bearing views of fragment_face_id_details and offers the
 * static inflate and bind routes that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a view already inflated from that layout. The
 * protected constructor passes the component, root and local field count to ViewDataBinding and
 * then stores the views, which subclasses supply in the order the parameters are declared.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_face_id_details layout, with the views that carry an id.
 */
public abstract class FragmentFaceIdDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetailsDelete;

  @NonNull
  public final Button btnDetailsUpdate;

  /**
   * Declared as CommonItem, so the view the subclass casts from its bindings slot has to be that
   * type.
   */
  @NonNull
  public final CommonItem ciFaceIdDetails;

  @NonNull
  public final ConstraintLayout clFaceDetail;

  @NonNull
  public final TextView tvResetFaceData;

  protected FragmentFaceIdDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDetailsDelete,
      Button btnDetailsUpdate,
      CommonItem ciFaceIdDetails,
      ConstraintLayout clFaceDetail,
      TextView tvResetFaceData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailsDelete = btnDetailsDelete;
    this.btnDetailsUpdate = btnDetailsUpdate;
    this.ciFaceIdDetails = ciFaceIdDetails;
    this.clFaceDetail = clFaceDetail;
    this.tvResetFaceData = tvResetFaceData;
  }

  @NonNull
  public static FragmentFaceIdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to use and the view comes back
    // detached.
    return ViewDataBinding.<FragmentFaceIdDetailsBinding>inflateInternal(inflater, R.layout.fragment_face_id_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceIdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view to its container.
    return ViewDataBinding.<FragmentFaceIdDetailsBinding>inflateInternal(inflater, R.layout.fragment_face_id_details, null, false, component);
  }

  public static FragmentFaceIdDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceIdDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceIdDetailsBinding)bind(component, view, R.layout.fragment_face_id_details);
  }
}
