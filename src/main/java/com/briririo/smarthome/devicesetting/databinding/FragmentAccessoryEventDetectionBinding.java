/*
 * Holds typed references to the two card views of the detection layout and offers two ways to
 * reach them: inflate builds a new view tree from the layout, while bind wraps a tree that already
 * exists. Both routes end in a ViewDataBinding helper given this layout's id. The subclass it
 * returns fills the fields through the protected constructor, so they are set before any caller
 * gets the object.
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
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_accessory_event_detection layout, with the views that carry an id.
 */
public abstract class FragmentAccessoryEventDetectionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so a reference taken right after
   * inflation stays the same view for the binding's whole life.
   */
  @NonNull
  public final MyCardView mcvDetectionOff;

  @NonNull
  public final MyCardView mcvDetectionOn;

  protected FragmentAccessoryEventDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvDetectionOff,
      MyCardView mcvDetectionOn) {
    // The superclass is set up first. The cards arrive as arguments in the order the subclass
    // passes them rather than being looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvDetectionOff = mcvDetectionOff;
    this.mcvDetectionOn = mcvDetectionOn;
  }

  @NonNull
  public static FragmentAccessoryEventDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessoryEventDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessoryEventDetectionBinding>inflateInternal(inflater, R.layout.fragment_accessory_event_detection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessoryEventDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessoryEventDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller has
    // to add it to a container itself.
    return ViewDataBinding.<FragmentAccessoryEventDetectionBinding>inflateInternal(inflater, R.layout.fragment_accessory_event_detection, null, false, component);
  }

  public static FragmentAccessoryEventDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessoryEventDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a tree inflated from this layout, because the result is cast
    // to this type.
    return (FragmentAccessoryEventDetectionBinding)bind(component, view, R.layout.fragment_accessory_event_detection);
  }
}
