/*
 * Gives typed access to the views of the area editing screen. These are a video frame, a drawing
 * layer, an overlay frame, an edit bar and five image buttons, plus the root frame, exposed as
 * flFragmentContainer. The fields are set once in the constructor from views that a subclass has
 * already found. The static inflate and bind methods turn the activity_area_edit layout into an
 * instance of this type. The class holds no bindable variables, so it has no setters.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public abstract class ActivityAreaEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout drawingLayout;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibFinish;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final FrameLayout layoutOverload;

  @NonNull
  public final LinearLayout llAreaEditBar;

  /**
   * Views arrive in field-name order, not layout order. The subclass decides which mapped slot
   * feeds each parameter.
   */
  protected ActivityAreaEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout drawingLayout, FrameLayout flFragmentContainer, FrameLayout flVideoView,
      ImageButton ibAdd, ImageButton ibBack, ImageButton ibDelete, ImageButton ibFinish,
      ImageButton ibHelp, FrameLayout layoutOverload, LinearLayout llAreaEditBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawingLayout = drawingLayout;
    this.flFragmentContainer = flFragmentContainer;
    this.flVideoView = flVideoView;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.ibFinish = ibFinish;
    this.ibHelp = ibHelp;
    this.layoutOverload = layoutOverload;
    this.llAreaEditBar = llAreaEditBar;
  }

  @NonNull
  public static ActivityAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null and attachToRoot is false, the result is a detached view. A root that is
    // given still supplies the layout parameters.
    return ViewDataBinding.<ActivityAreaEditBinding>inflateInternal(inflater, R.layout.activity_area_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attach.
    return ViewDataBinding.<ActivityAreaEditBinding>inflateInternal(inflater, R.layout.activity_area_edit, null, false, component);
  }

  public static ActivityAreaEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_area_edit. A view from another layout does
    // not give this type.
    return (ActivityAreaEditBinding)bind(component, view, R.layout.activity_area_edit);
  }
}
