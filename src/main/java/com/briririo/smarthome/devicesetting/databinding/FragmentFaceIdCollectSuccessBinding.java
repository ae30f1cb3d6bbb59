/*
 * Entry points for getting a binding for fragment_face_id_collect_success: each inflate overload
 * funnels into ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated variants only add the explicit
 * component. The layout exposes no id-bearing views, so the class adds no fields to
 * ViewDataBinding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_face_id_collect_success layout.
 */
public abstract class FragmentFaceIdCollectSuccessBinding extends ViewDataBinding {
  protected FragmentFaceIdCollectSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFaceIdCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceIdCollectSuccessBinding>inflateInternal(inflater, R.layout.fragment_face_id_collect_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceIdCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached, without layout parameters from a
    // container.
    return ViewDataBinding.<FragmentFaceIdCollectSuccessBinding>inflateInternal(inflater, R.layout.fragment_face_id_collect_success, null, false, component);
  }

  public static FragmentFaceIdCollectSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceIdCollectSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceIdCollectSuccessBinding)bind(component, view, R.layout.fragment_face_id_collect_success);
  }
}
