/*
 * Abstract binding for activity_no_disturb that exposes its two MyCardView switches as final
 * fields. The inflate overloads end in inflateInternal with that layout id, and the bind overloads
 * end in ViewDataBinding.bind. Callers therefore receive the concrete subclass for the layout,
 * whose constructor fills the fields through the protected one here. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Binding for the activity_no_disturb layout, with the views that carry an id.
 */
public abstract class ActivityNoDisturbBinding extends ViewDataBinding {
  /**
   * This field is non-null once constructed: the subclass passes the view mapped to id
   * mcvNoDisturbSwitchOff.
   */
  @NonNull
  public final MyCardView mcvNoDisturbSwitchOff;

  @NonNull
  public final MyCardView mcvNoDisturbSwitchOn;

  /**
   * The Off view must come before the On view, matching the subclass's slots 1 and 2.
   */
  protected ActivityNoDisturbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvNoDisturbSwitchOff,
      MyCardView mcvNoDisturbSwitchOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvNoDisturbSwitchOff = mcvNoDisturbSwitchOff;
    this.mcvNoDisturbSwitchOn = mcvNoDisturbSwitchOn;
  }

  @NonNull
  public static ActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so an app-wide component still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoDisturbBinding>inflateInternal(inflater, R.layout.activity_no_disturb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the root.
    return ViewDataBinding.<ActivityNoDisturbBinding>inflateInternal(inflater, R.layout.activity_no_disturb, null, false, component);
  }

  public static ActivityNoDisturbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoDisturbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_no_disturb inflation.
    return (ActivityNoDisturbBinding)bind(component, view, R.layout.activity_no_disturb);
  }
}
