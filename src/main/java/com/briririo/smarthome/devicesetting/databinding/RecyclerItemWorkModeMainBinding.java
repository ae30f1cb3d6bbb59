/*
 * Exposes the eleven id-carrying views of one work-mode row as typed final fields: two
 * ConstraintLayout containers, two SimpleDraweeView images, two ImageView markers and five text
 * views. All inflate and bind overloads reach the library with
 * R.layout.recycler_item_work_mode_main. The library returns the concrete subclass, which fills
 * these fields once through the protected constructor. No variables are declared, so callers fill
 * and toggle the views themselves.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the recycler_item_work_mode_main layout, with the views that carry an id.
 */
public abstract class RecyclerItemWorkModeMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cLayoutCustom;

  @NonNull
  public final ConstraintLayout cLayoutMode;

  /**
   * SimpleDraweeView is Fresco's image view, which is given an image through its own URI loading
   * rather than by this binding.
   */
  @NonNull
  public final SimpleDraweeView ivBestEndurance;

  @NonNull
  public final SimpleDraweeView ivCustom;

  @NonNull
  public final ImageView ivCustomSelect;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvBestEnduranceDescription;

  @NonNull
  public final TextView tvBestEnduranceName;

  @NonNull
  public final TextView tvCustomDescription;

  @NonNull
  public final TextView tvCustomName;

  @NonNull
  public final TextView tvEdit;

  /**
   * Eleven views arrive in field order, while the subclass reads them from slots in a different
   * order; the two lists are tied only through that super call.
   */
  protected RecyclerItemWorkModeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLayoutCustom,
      ConstraintLayout cLayoutMode,
      SimpleDraweeView ivBestEndurance,
      SimpleDraweeView ivCustom,
      ImageView ivCustomSelect,
      ImageView ivSelected,
      TextView tvBestEnduranceDescription,
      TextView tvBestEnduranceName,
      TextView tvCustomDescription,
      TextView tvCustomName,
      TextView tvEdit) {
    // _localFieldCount is 0 from the subclass, since no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.cLayoutCustom = cLayoutCustom;
    this.cLayoutMode = cLayoutMode;
    this.ivBestEndurance = ivBestEndurance;
    this.ivCustom = ivCustom;
    this.ivCustomSelect = ivCustomSelect;
    this.ivSelected = ivSelected;
    this.tvBestEnduranceDescription = tvBestEnduranceDescription;
    this.tvBestEnduranceName = tvBestEnduranceName;
    this.tvCustomDescription = tvCustomDescription;
    this.tvCustomName = tvCustomName;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static RecyclerItemWorkModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWorkModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component reaches the library unchanged and may be null.
    return ViewDataBinding.<RecyclerItemWorkModeMainBinding>inflateInternal(inflater, R.layout.recycler_item_work_mode_main, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemWorkModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWorkModeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<RecyclerItemWorkModeMainBinding>inflateInternal(inflater, R.layout.recycler_item_work_mode_main, null, false, component);
  }

  public static RecyclerItemWorkModeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemWorkModeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of recycler_item_work_mode_main.
    return (RecyclerItemWorkModeMainBinding)bind(component, view, R.layout.recycler_item_work_mode_main);
  }
}
