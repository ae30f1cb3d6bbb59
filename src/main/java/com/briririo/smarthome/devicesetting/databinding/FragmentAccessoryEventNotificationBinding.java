/*
 * Exposes the two card views of the event notification layout and the factory methods that produce
 * a binding for it. The inflate overloads create the views from the layout, and the bind overloads
 * attach to views that already exist. All of them pass this layout's id to ViewDataBinding, whose
 * returned subclass hands the cards to the protected constructor. Callers should use only the
 * non-deprecated overloads, which fill in the default component themselves.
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
 * Binding for the fragment_accessory_event_notification layout, with the views that carry an id.
 */
public abstract class FragmentAccessoryEventNotificationBinding extends ViewDataBinding {
  /**
   * Non-null and final: set once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final MyCardView mcvEventNotificationOff;

  @NonNull
  public final MyCardView mcvEventNotificationOn;

  protected FragmentAccessoryEventNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvEventNotificationOff,
      MyCardView mcvEventNotificationOn) {
    // The base class has to be initialised before the fields. The local field count comes from the
    // subclass, and the card order follows the parameter list, Off before On.
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvEventNotificationOff = mcvEventNotificationOff;
    this.mcvEventNotificationOn = mcvEventNotificationOn;
  }

  @NonNull
  public static FragmentAccessoryEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so a caller only decides on the parent
    // and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessoryEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessoryEventNotificationBinding>inflateInternal(inflater, R.layout.fragment_accessory_event_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessoryEventNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessoryEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created without the parent's layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentAccessoryEventNotificationBinding>inflateInternal(inflater, R.layout.fragment_accessory_event_notification, null, false, component);
  }

  public static FragmentAccessoryEventNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessoryEventNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout; the cast assumes the binding found or created is
    // of this type.
    return (FragmentAccessoryEventNotificationBinding)bind(component, view, R.layout.fragment_accessory_event_notification);
  }
}
