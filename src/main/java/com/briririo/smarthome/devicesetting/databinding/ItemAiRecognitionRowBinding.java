/*
 * Exposes the single view with an id in item_ai_recognition_row, a CustomSettingItem, as a final
 * field. Static factories either inflate that layout or wrap a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_ai_recognition_row, and both bind overloads end in the library bind call with the
 * same id. Because this class is abstract, every path returns an instance of a concrete subclass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the item_ai_recognition_row layout, with the views that carry an id.
 */
public abstract class ItemAiRecognitionRowBinding extends ViewDataBinding {
  /**
   * Non-null once construction finishes; the subclass supplies it from slot 1 of its view array.
   */
  @NonNull
  public final CustomSettingItem ciAiRecognitionItem;

  protected ItemAiRecognitionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem ciAiRecognitionItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciAiRecognitionItem = ciAiRecognitionItem;
  }

  @NonNull
  public static ItemAiRecognitionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers need not pass one; the deprecated four-argument form
    // does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiRecognitionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiRecognitionRowBinding>inflateInternal(inflater, R.layout.item_ai_recognition_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiRecognitionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiRecognitionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemAiRecognitionRowBinding>inflateInternal(inflater, R.layout.item_ai_recognition_row, null, false, component);
  }

  public static ItemAiRecognitionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiRecognitionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding for R.layout.item_ai_recognition_row,
    // the layout id passed here.
    return (ItemAiRecognitionRowBinding)bind(component, view, R.layout.item_ai_recognition_row);
  }
}
