/*
 * Gives typed access to four views of the ef_fragment_image_picker layout: a SnackBarView from the
 * imagepicker library, a ProgressBar, a RecyclerView and a TextView. The static inflate and bind
 * methods all pass R.layout.ef_fragment_image_picker to the data binding library, which builds a
 * concrete subclass. That subclass supplies the views to the protected constructor. Only these
 * four views are exposed; the layout's root is reached through the base class.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.comphome.R;
import com.esafirm.imagepicker.view.SnackBarView;

public abstract class EfFragmentImagePickerBinding extends ViewDataBinding {

  /**
   * A view type from the imagepicker library rather than a platform widget.
   */
  @NonNull
  public final SnackBarView efSnackbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyImages;

  /**
   * The four views are stored as given, with no null checks, so they must come from this layout.
   */
  protected EfFragmentImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SnackBarView efSnackbar, ProgressBar progressBar, RecyclerView recyclerView,
      TextView tvEmptyImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.efSnackbar = efSnackbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmptyImages = tvEmptyImages;
  }

  @NonNull
  public static EfFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EfFragmentImagePickerBinding>inflateInternal(inflater, R.layout.ef_fragment_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static EfFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are built for the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EfFragmentImagePickerBinding>inflateInternal(inflater, R.layout.ef_fragment_image_picker, null, false, component);
  }

  public static EfFragmentImagePickerBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfFragmentImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ef_fragment_image_picker tree; the library's result is cast
    // to this type.
    return (EfFragmentImagePickerBinding)bind(component, view, R.layout.ef_fragment_image_picker);
  }
}
