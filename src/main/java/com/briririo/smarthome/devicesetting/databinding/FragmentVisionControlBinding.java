/*
 * Declares the view holder for the vision control layout. It exposes a SignSeekBar and a
 * TitleTextView and has no bindable variables. The static inflate and bind overloads all resolve
 * R.layout.fragment_vision_control and return the generated implementation, and the overloads
 * without a component argument use the default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentVisionControlBinding extends ViewDataBinding {
  @NonNull
  public final SignSeekBar seekBar;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The seek bar and title arrive already cast by the implementation, in this parameter order, and
   * are stored unchanged.
   */
  protected FragmentVisionControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignSeekBar seekBar, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentVisionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding together; attachToRoot decides whether the new
    // tree is added to root.
    return ViewDataBinding.<FragmentVisionControlBinding>inflateInternal(inflater, R.layout.fragment_vision_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root without parent layout params.
    return ViewDataBinding.<FragmentVisionControlBinding>inflateInternal(inflater, R.layout.fragment_vision_control, null, false, component);
  }

  public static FragmentVisionControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisionControlBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast holds because the layout id selects
    // this binding class.
    return (FragmentVisionControlBinding)bind(component, view, R.layout.fragment_vision_control);
  }
}
