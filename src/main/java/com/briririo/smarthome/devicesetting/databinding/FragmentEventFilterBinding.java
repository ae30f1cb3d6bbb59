/*
 * Declares the typed view holder for the fragment_event_filter layout: two card switches for human
 * and move-on filtering and a title view, each stored once by the constructor in a final field.
 * Callers get an instance either by inflating the layout through an inflate overload or by
 * attaching to an already inflated view with bind. Both routes hand the work to the data binding
 * library, which builds the instance. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class FragmentEventFilterBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView humanFilterSwitch;

  @NonNull
  public final MyCardView moveOnFilterSwitch;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The view parameters follow the field names in character order, and the subclass passes its
   * looked-up views in this same order.
   */
  protected FragmentEventFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView humanFilterSwitch, MyCardView moveOnFilterSwitch,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.humanFilterSwitch = humanFilterSwitch;
    this.moveOnFilterSwitch = moveOnFilterSwitch;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the overloads that take a component explicitly are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventFilterBinding>inflateInternal(inflater, R.layout.fragment_event_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the layout's root layout parameters are
    // not resolved against a parent until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventFilterBinding>inflateInternal(inflater, R.layout.fragment_event_filter, null, false, component);
  }

  public static FragmentEventFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_event_filter layout.
    return (FragmentEventFilterBinding)bind(component, view, R.layout.fragment_event_filter);
  }
}
