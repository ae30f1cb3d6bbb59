/*
 * Gives typed access to the auto-tracking layout's five views: a try button, two cards, a
 * RecyclerView and a title text view. The inflate overloads create the views from the layout, and
 * the bind overloads wrap a tree that already exists. Every path hands this layout's id to a
 * ViewDataBinding helper, and the subclass it returns fills all five fields through the protected
 * constructor. The non-deprecated overloads fill in the default component for the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_ai_auto_tracking layout, with the views that carry an id.
 */
public abstract class FragmentAiAutoTrackingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTry;

  @NonNull
  public final MyCardView mcvAiAutoTrackingOff;

  @NonNull
  public final MyCardView mcvAiAutoTrackingOn;

  /**
   * Only the view reference is held here; nothing in this binding sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvTackingObjectList;

  @NonNull
  public final TitleTextView tvTrackingObject;

  /**
   * Parameters come in a fixed order: button, Off card, On card, list, title. The subclass casts
   * its slots in that same order, so reordering either side sends views into the wrong fields.
   */
  protected FragmentAiAutoTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTry,
      MyCardView mcvAiAutoTrackingOff,
      MyCardView mcvAiAutoTrackingOn,
      RecyclerView rvTackingObjectList,
      TitleTextView tvTrackingObject) {
    // The base class is initialised before any field is set, so the fields are assigned only after
    // the superclass constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTry = btnTry;
    this.mcvAiAutoTrackingOff = mcvAiAutoTrackingOff;
    this.mcvAiAutoTrackingOn = mcvAiAutoTrackingOn;
    this.rvTackingObjectList = rvTackingObjectList;
    this.tvTrackingObject = tvTrackingObject;
  }

  @NonNull
  public static FragmentAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so only the parent and the attach flag are up to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiAutoTrackingBinding>inflateInternal(inflater, R.layout.fragment_ai_auto_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiAutoTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the root comes back without parent layout parameters and
    // has to be added by the caller.
    return ViewDataBinding.<FragmentAiAutoTrackingBinding>inflateInternal(inflater, R.layout.fragment_ai_auto_tracking, null, false, component);
  }

  public static FragmentAiAutoTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiAutoTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only the root of a tree inflated from this layout; the result is cast to this
    // binding type.
    return (FragmentAiAutoTrackingBinding)bind(component, view, R.layout.fragment_ai_auto_tracking);
  }
}
