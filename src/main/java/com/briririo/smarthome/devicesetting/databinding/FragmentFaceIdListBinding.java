/*
 * Exposes the two id-bearing views of fragment_face_id_list, a LinearLayout and a RecyclerView,
 * plus the static inflate and bind routes that produce the binding. The inflate overloads delegate
 * to ViewDataBinding.inflateInternal with the layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given, and bind wraps an already
 * inflated view. The protected constructor stores the views that subclasses supply.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_face_id_list layout, with the views that carry an id.
 */
public abstract class FragmentFaceIdListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoFaceData;

  @NonNull
  public final RecyclerView rvFaceID;

  /**
   * Subclasses must pass llNoFaceData before rvFaceID; both are stored as given.
   */
  protected FragmentFaceIdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoFaceData,
      RecyclerView rvFaceID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoFaceData = llNoFaceData;
    this.rvFaceID = rvFaceID;
  }

  @NonNull
  public static FragmentFaceIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentFaceIdListBinding>inflateInternal(inflater, R.layout.fragment_face_id_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceIdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceIdListBinding>inflateInternal(inflater, R.layout.fragment_face_id_list, null, false, component);
  }

  public static FragmentFaceIdListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceIdListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_face_id_list.
    return (FragmentFaceIdListBinding)bind(component, view, R.layout.fragment_face_id_list);
  }
}
