/*
 * Gives typed access to three views of the fragment_sentry_rang_lamp_status layout: two MyCardView
 * controls and a TitleTextView. Instances come from inflate, which builds a new tree from the
 * layout, or from bind, which wraps an existing one. The public overloads pass DataBindingUtil's
 * default component on to deprecated overloads that name the layout id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentSentryRangLampStatusBinding extends ViewDataBinding {
  public final MyCardView mcvRangLampAutoSwitchOff;

  public final MyCardView mcvRangLampAutoSwitchOn;

  public final TitleTextView titleTextView;

  /**
   * The two MyCardView parameters come before the TitleTextView, matching field order; the
   * subclass relies on this order when it passes slots 3, 2 and 1.
   */
  protected FragmentSentryRangLampStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyCardView mcvRangLampAutoSwitchOff, MyCardView mcvRangLampAutoSwitchOn,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvRangLampAutoSwitchOff = mcvRangLampAutoSwitchOff;
    this.mcvRangLampAutoSwitchOn = mcvRangLampAutoSwitchOn;
    this.titleTextView = titleTextView;
  }

  public static FragmentSentryRangLampStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSentryRangLampStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSentryRangLampStatusBinding>inflateInternal(inflater, R.layout.fragment_sentry_rang_lamp_status, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller places the returned root in a container.
   */
  public static FragmentSentryRangLampStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSentryRangLampStatusBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSentryRangLampStatusBinding>inflateInternal(inflater, R.layout.fragment_sentry_rang_lamp_status, null, false, component);
  }

  public static FragmentSentryRangLampStatusBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSentryRangLampStatusBinding bind(View view,
      Object component) {
    // The cast assumes the library returns this binding type for this layout id.
    return (FragmentSentryRangLampStatusBinding)bind(component, view, R.layout.fragment_sentry_rang_lamp_status);
  }
}
