/*
 * Holds the root view of the activity_face_id_list layout and provides the static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to its deprecated twin. That twin hands the layout resource to ViewDataBinding, which builds the
 * concrete binding. The only state here is the final reference to the root LinearLayout;
 * variables, dirty tracking and rebinding live in the concrete subclass.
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

import com.briririo.smarthome.devicesetting.R;

public abstract class ActivityFaceIdListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the concrete binding passes in the view it mapped to slot 0,
   * which is the layout root.
   */
  @NonNull
  public final LinearLayout flFragmentContainer;

  protected ActivityFaceIdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityFaceIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on unchanged, so they behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityFaceIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceIdListBinding>inflateInternal(inflater, R.layout.activity_face_id_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceIdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityFaceIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityFaceIdListBinding>inflateInternal(inflater, R.layout.activity_face_id_list, null, false, component);
  }

  public static ActivityFaceIdListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityFaceIdListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_face_id_list, cast to this type.
    return (ActivityFaceIdListBinding)bind(component, view, R.layout.activity_face_id_list);
  }
}
