/*
 * Gives typed access to the views of activity_auto_unlock_edit_google_map: a back row and its
 * ImageView, a save-location row, an explanation TextView and a save Button. The constructor
 * receives views a subclass has already cast and stores them in public final fields, which callers
 * read after inflate or bind. The static factories supply the default component when none is given
 * and pass this layout id to ViewDataBinding. That either inflates the layout or wraps a view tree
 * already built from it.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class ActivityAutoUnlockEditGoogleMapBinding extends ViewDataBinding {
  /**
   * Each view field is set once, in the constructor, from the slot the subclass mapped for its id.
   */
  @NonNull
  public final Button btnSaveLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSaveLocation;

  @NonNull
  public final TextView tvExplain;

  /**
   * Arguments are matched by position. Swapping llBack and llSaveLocation, which share a type,
   * would compile but bind each field to the other row.
   */
  protected ActivityAutoUnlockEditGoogleMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveLocation, ImageView ivBack, LinearLayout llBack,
      LinearLayout llSaveLocation, TextView tvExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveLocation = btnSaveLocation;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llSaveLocation = llSaveLocation;
    this.tvExplain = tvExplain;
  }

  @NonNull
  public static ActivityAutoUnlockEditGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoUnlockEditGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its top view cast to this
    // type.
    return ViewDataBinding.<ActivityAutoUnlockEditGoogleMapBinding>inflateInternal(inflater, R.layout.activity_auto_unlock_edit_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoUnlockEditGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoUnlockEditGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityAutoUnlockEditGoogleMapBinding>inflateInternal(inflater, R.layout.activity_auto_unlock_edit_google_map, null, false, component);
  }

  public static ActivityAutoUnlockEditGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoUnlockEditGoogleMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from activity_auto_unlock_edit_google_map.
    return (ActivityAutoUnlockEditGoogleMapBinding)bind(component, view, R.layout.activity_auto_unlock_edit_google_map);
  }
}
