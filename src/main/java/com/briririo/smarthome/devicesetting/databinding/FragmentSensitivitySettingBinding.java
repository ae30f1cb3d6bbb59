/*
 * Gives typed access to the two views of the fragment_sensitivity_setting layout, a SignSeekBar
 * and a TitleTextView. A caller gets an instance from inflate, which builds a new view tree from
 * that layout, or from bind, which wraps a tree that is already inflated. Each public overload
 * passes DataBindingUtil's default component to a deprecated overload that names the layout id and
 * does the work. The data binding library then creates the concrete subclass, which supplies the
 * views.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentSensitivitySettingBinding extends ViewDataBinding {
  public final SignSeekBar sbSensitivity;

  public final TitleTextView titleTextView;

  /**
   * The subclass looks the views up once and passes them in here, so the public fields keep the
   * same view objects for the life of the binding.
   */
  protected FragmentSensitivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SignSeekBar sbSensitivity, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbSensitivity = sbSensitivity;
    this.titleTextView = titleTextView;
  }

  public static FragmentSensitivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensitivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSensitivitySettingBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  public static FragmentSensitivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensitivitySettingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSensitivitySettingBinding>inflateInternal(inflater, R.layout.fragment_sensitivity_setting, null, false, component);
  }

  public static FragmentSensitivitySettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensitivitySettingBinding bind(View view,
      Object component) {
    return (FragmentSensitivitySettingBinding)bind(component, view, R.layout.fragment_sensitivity_setting);
  }
}
