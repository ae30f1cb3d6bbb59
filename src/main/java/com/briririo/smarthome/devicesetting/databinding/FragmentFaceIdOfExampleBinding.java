/*
 * Holds the single id-bearing view of fragment_face_id_of_example, a RecyclerView, together with
 * the static inflate and bind routes. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with the layout id, using DataBindingUtil.getDefaultComponent()
 * when no component is passed, and bind turns a view already inflated from this layout into the
 * binding. Subclasses hand the RecyclerView to the protected constructor, which stores it in the
 * public final field.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_face_id_of_example layout, with the views that carry an id.
 */
public abstract class FragmentFaceIdOfExampleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFaceIDShowExample;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; FragmentFaceIdOfExampleBindingImpl
   * passes 0 because nothing is observed.
   */
  protected FragmentFaceIdOfExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFaceIDShowExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFaceIDShowExample = rvFaceIDShowExample;
  }

  @NonNull
  public static FragmentFaceIdOfExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdOfExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceIdOfExampleBinding>inflateInternal(inflater, R.layout.fragment_face_id_of_example, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceIdOfExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdOfExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceIdOfExampleBinding>inflateInternal(inflater, R.layout.fragment_face_id_of_example, null, false, component);
  }

  public static FragmentFaceIdOfExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceIdOfExampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceIdOfExampleBinding)bind(component, view, R.layout.fragment_face_id_of_example);
  }
}
