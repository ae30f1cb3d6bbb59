/*
 * Typed handle for the face-collect guide layout, exposing a start button, a guide image and a
 * help text. A subclass locates the views and passes them to the protected constructor, which
 * stores them in final fields. Each static inflate overload creates the tree from this layout's
 * id, bind attaches to a tree that already exists, and the overloads without a component argument
 * fill in DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_face_id_collect_guide layout, with the views that carry an id.
 */
public abstract class FragmentFaceIdCollectGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartFace;

  @NonNull
  public final ImageView ivInputFaceGuide;

  @NonNull
  public final TextView tvHelp;

  protected FragmentFaceIdCollectGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartFace,
      ImageView ivInputFaceGuide,
      TextView tvHelp) {
    // The base class takes the root and local field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartFace = btnStartFace;
    this.ivInputFaceGuide = ivInputFaceGuide;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static FragmentFaceIdCollectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters and the root is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdCollectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_face_id_collect_guide by id and returns its binding typed to this class.
    return ViewDataBinding.<FragmentFaceIdCollectGuideBinding>inflateInternal(inflater, R.layout.fragment_face_id_collect_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceIdCollectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceIdCollectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree whose root the caller must add to a hierarchy.
    return ViewDataBinding.<FragmentFaceIdCollectGuideBinding>inflateInternal(inflater, R.layout.fragment_face_id_collect_guide, null, false, component);
  }

  public static FragmentFaceIdCollectGuideBinding bind(@NonNull View view) {
    // For a view that was already inflated, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceIdCollectGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_face_id_collect_guide; a view from another
    // layout has a different binding type.
    return (FragmentFaceIdCollectGuideBinding)bind(component, view, R.layout.fragment_face_id_collect_guide);
  }
}
