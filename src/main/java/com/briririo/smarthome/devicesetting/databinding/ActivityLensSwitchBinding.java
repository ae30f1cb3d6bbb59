/*
 * Holds references to the views of the activity_lens_switch layout: two MyCardView fields,
 * mcvLensSwitchOff and mcvLensSwitchOn, and a TitleTextView. The concrete binding supplies them
 * from its mapped view array, and the final fields keep them for the binding's life. The static
 * inflate and bind overloads fill in DataBindingUtil's default component where none is given. They
 * hand the layout resource to ViewDataBinding and return this type.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class ActivityLensSwitchBinding extends ViewDataBinding {
  /**
   * The concrete binding takes this view from slot 4 of its mapped array.
   */
  @NonNull
  public final MyCardView mcvLensSwitchOff;

  /**
   * Taken from slot 3 of the mapped array.
   */
  @NonNull
  public final MyCardView mcvLensSwitchOn;

  /**
   * Taken from slot 2 of the mapped array.
   */
  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The parameter order is mcvLensSwitchOff, mcvLensSwitchOn, titleTextView, and a subclass must
   * pass its array slots in that order rather than in slot order.
   */
  protected ActivityLensSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvLensSwitchOff, MyCardView mcvLensSwitchOn, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvLensSwitchOff = mcvLensSwitchOff;
    this.mcvLensSwitchOn = mcvLensSwitchOn;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityLensSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityLensSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged and act as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityLensSwitchBinding>inflateInternal(inflater, R.layout.activity_lens_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLensSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityLensSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ActivityLensSwitchBinding>inflateInternal(inflater, R.layout.activity_lens_switch, null, false, component);
  }

  public static ActivityLensSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityLensSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_lens_switch, cast to this type.
    return (ActivityLensSwitchBinding)bind(component, view, R.layout.activity_lens_switch);
  }
}
