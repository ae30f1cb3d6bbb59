/*
 * Declares the typed view references for the fragment_install_guide layout and the static entry
 * points that inflate or attach it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the protected bind, both with
 * R.layout.fragment_install_guide. When no component is passed, they use DataBindingUtil's default
 * component. A concrete subclass fills the four final fields once, through the protected
 * constructor.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_install_guide layout, with the views that carry an id.
 */
public abstract class FragmentInstallGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btGuideNext;

  @NonNull
  public final TextView installGuildLink;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * The subclass passes each view already cast from its mapped slot; _localFieldCount is the
   * number of observed fields, and it is 0 here.
   */
  protected FragmentInstallGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btGuideNext,
      TextView installGuildLink,
      ImageView ivGuideImage,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGuideNext = btGuideNext;
    this.installGuildLink = installGuildLink;
    this.ivGuideImage = ivGuideImage;
    this.titleTextView = titleTextView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static FragmentInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstallGuideBinding>inflateInternal(inflater, R.layout.fragment_install_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInstallGuideBinding>inflateInternal(inflater, R.layout.fragment_install_guide, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one; the result
   * is cast to this binding type.
   */
  public static FragmentInstallGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstallGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstallGuideBinding)bind(component, view, R.layout.fragment_install_guide);
  }
}
