/*
 * Holds seven views of the fragment_edit_video_program layout as final fields: start and end time
 * rows with their text views, a week RecyclerView, and save and delete buttons. Static inflate and
 * bind methods create or attach the binding. Each overload without a component argument
 * substitutes DataBindingUtil's default component and forwards to the deprecated overload that
 * passes the layout id to ViewDataBinding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentEditVideoProgramBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVideoProgramDelete;

  @NonNull
  public final Button btnVideoProgramSave;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameters are in alphabetical order of field name, not view order, so the subclass must pass
   * its mapped slots in exactly this sequence.
   */
  protected FragmentEditVideoProgramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVideoProgramDelete, Button btnVideoProgramSave,
      LinearLayout llEndTime, LinearLayout llStartTime, RecyclerView rvWeek, TextView tvEndTime,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideoProgramDelete = btnVideoProgramDelete;
    this.btnVideoProgramSave = btnVideoProgramSave;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.rvWeek = rvWeek;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static FragmentEditVideoProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditVideoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentEditVideoProgramBinding>inflateInternal(inflater, R.layout.fragment_edit_video_program, null, false, component);
  }

  @NonNull
  public static FragmentEditVideoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditVideoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentEditVideoProgramBinding>inflateInternal(inflater, R.layout.fragment_edit_video_program, root, attachToRoot, component);
  }

  public static FragmentEditVideoProgramBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditVideoProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view of this layout; the cast relies on the layout id
    // resolving to this binding class.
    return (FragmentEditVideoProgramBinding)bind(component, view, R.layout.fragment_edit_video_program);
  }
}
