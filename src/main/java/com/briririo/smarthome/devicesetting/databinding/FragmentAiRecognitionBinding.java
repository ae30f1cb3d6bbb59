/*
 * Exposes typed handles to the container layout, list and title of the fragment_ai_recognition
 * layout, along with the static entry points that create a binding or attach one to a view. Every
 * inflate overload ends in inflateInternal with that layout id. The overloads without a component
 * fill in the default component from DataBindingUtil, and bind does the same for a view that is
 * already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentAiRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAiContainer;

  @NonNull
  public final RecyclerView rvAiRecognitionList;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * A subclass that has already looked up the views supplies them here, so each field is set once
   * and never changes. _localFieldCount is the number of observable fields the subclass watches.
   */
  protected FragmentAiRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAiContainer, RecyclerView rvAiRecognitionList, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAiContainer = llAiContainer;
    this.rvAiRecognitionList = rvAiRecognitionList;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentAiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAiRecognitionBinding>inflateInternal(inflater, R.layout.fragment_ai_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentAiRecognitionBinding>inflateInternal(inflater, R.layout.fragment_ai_recognition, null, false, component);
  }

  public static FragmentAiRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_ai_recognition layout, and the cast relies on the
    // framework returning this layout's binding type.
    return (FragmentAiRecognitionBinding)bind(component, view, R.layout.fragment_ai_recognition);
  }
}
