/*
 * Declares the view holder for the video program layout. It exposes two LinearLayouts and a
 * ListView as public final fields and has no bindable variables. Instances come only from the
 * static inflate and bind methods, each of which resolves R.layout.fragment_video_program and
 * returns the implementation. The overloads without a component argument fall back to the default
 * component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentVideoProgramBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoVideoProgramData;

  @NonNull
  public final LinearLayout llVideoProgram;

  @NonNull
  public final ListView lvVideoProgram;

  /**
   * Stores the three views in the order the implementation casts them; a mismatch would assign the
   * wrong widget to a field.
   */
  protected FragmentVideoProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoVideoProgramData, LinearLayout llVideoProgram, ListView lvVideoProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoVideoProgramData = llNoVideoProgramData;
    this.llVideoProgram = llVideoProgram;
    this.lvVideoProgram = lvVideoProgram;
  }

  @NonNull
  public static FragmentVideoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this layout id, which builds the view tree
    // and its binding together.
    return ViewDataBinding.<FragmentVideoProgramBinding>inflateInternal(inflater, R.layout.fragment_video_program, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached to any parent.
    return ViewDataBinding.<FragmentVideoProgramBinding>inflateInternal(inflater, R.layout.fragment_video_program, null, false, component);
  }

  public static FragmentVideoProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast holds because the layout id
    // selects this binding class.
    return (FragmentVideoProgramBinding)bind(component, view, R.layout.fragment_video_program);
  }
}
