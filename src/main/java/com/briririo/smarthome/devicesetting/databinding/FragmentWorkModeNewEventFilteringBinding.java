/*
 * Exposes the button, two MyCardView switches and title of the new-event filtering layout, plus
 * static factories that return a binding for it. A binding comes either from inflating
 * R.layout.fragment_work_mode_new_event_filtering or from binding a view already inflated from it.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentWorkModeNewEventFilteringBinding extends ViewDataBinding {
  public final Button btnNewEventFilterNext;

  public final MyCardView humanFilterSwitch;

  public final MyCardView moveOnFilterSwitch;

  public final TitleTextView titleTextView;

  /**
   * The subclass resolves the views and passes them in; they are stored as given. _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected FragmentWorkModeNewEventFilteringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNewEventFilterNext, MyCardView humanFilterSwitch,
      MyCardView moveOnFilterSwitch, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewEventFilterNext = btnNewEventFilterNext;
    this.humanFilterSwitch = humanFilterSwitch;
    this.moveOnFilterSwitch = moveOnFilterSwitch;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentWorkModeNewEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides, as with LayoutInflater, whether the inflated layout is added to root
    // or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkModeNewEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkModeNewEventFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_new_event_filtering, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkModeNewEventFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkModeNewEventFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no parent-supplied layout
    // params.
    return ViewDataBinding.<FragmentWorkModeNewEventFilteringBinding>inflateInternal(inflater, R.layout.fragment_work_mode_new_event_filtering, null, false, component);
  }

  public static FragmentWorkModeNewEventFilteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkModeNewEventFilteringBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, and the result is cast to this type, so view must
    // be the root of that layout.
    return (FragmentWorkModeNewEventFilteringBinding)bind(component, view, R.layout.fragment_work_mode_new_event_filtering);
  }
}
