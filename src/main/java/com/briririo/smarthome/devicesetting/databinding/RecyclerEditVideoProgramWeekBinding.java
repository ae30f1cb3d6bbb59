/*
 * Abstract binding for one row of the video program week editor. It holds a bindable
 * VideoProgramWeekModel and exposes no view fields. The inflate overloads build
 * R.layout.recycler_edit_video_program_week via inflateInternal, and the bind overloads wrap an
 * existing view of that layout. Both fall back to the default binding component when none is
 * given. setBean, implemented by the subclass, supplies the model that drives the row.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.bean.VideoProgramWeekModel;

public abstract class RecyclerEditVideoProgramWeekBinding extends ViewDataBinding {
  /**
   * Model last passed to setBean. While it is null, the subclass binds null values.
   */
  @Bindable
  protected VideoProgramWeekModel mBean;

  /**
   * No view fields are passed because the subclass keeps its bound views private.
   */
  protected RecyclerEditVideoProgramWeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable VideoProgramWeekModel bean);

  @Nullable
  public VideoProgramWeekModel getBean() {
    return mBean;
  }

  @NonNull
  public static RecyclerEditVideoProgramWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerEditVideoProgramWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerEditVideoProgramWeekBinding>inflateInternal(inflater, R.layout.recycler_edit_video_program_week, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerEditVideoProgramWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerEditVideoProgramWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout params for the row's root.
    return ViewDataBinding.<RecyclerEditVideoProgramWeekBinding>inflateInternal(inflater, R.layout.recycler_edit_video_program_week, null, false, component);
  }

  @NonNull
  public static RecyclerEditVideoProgramWeekBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerEditVideoProgramWeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on recycler_edit_video_program_week, so the view must come from that
    // layout for the cast to hold.
    return (RecyclerEditVideoProgramWeekBinding)bind(component, view, R.layout.recycler_edit_video_program_week);
  }
}
