/*
 * Holds typed references to the views of the fragment_network_config_step5 layout and to its two
 * layout variables, a ConfigStep5ViewModel and a ConfigStep5Fragment.ClickProxy. Every static
 * inflate and bind method ends in the data binding library, which builds the concrete subclass for
 * this layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component and then call the deprecated variants. Callers set vm and click on the result, and the
 * subclass's setters turn those assignments into view updates on the next binding pass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.network.ConfigStep5Fragment;
import com.briririo.smarthome.devicesetting.network.ConfigStep5ViewModel;

public abstract class FragmentNetworkConfigStep5Binding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;

  @NonNull
  public final ConstraintLayout clBindResult;

  @NonNull
  public final FrameLayout flAddDeviceLoadingIcon;

  @NonNull
  public final ImageView ivBindingPic;

  @NonNull
  public final ProgressBar pbBindingDevice;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvDevNameTitle;

  @Bindable
  protected ConfigStep5ViewModel mVm;

  @Bindable
  protected ConfigStep5Fragment.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observer slots the superclass reserves; the shown subclass
   * passes 6, one for each LiveData it watches. Each view argument arrives already cast and is
   * kept in its public final field.
   */
  protected FragmentNetworkConfigStep5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btFinish, ConstraintLayout clBindResult,
      FrameLayout flAddDeviceLoadingIcon, ImageView ivBindingPic, ProgressBar pbBindingDevice,
      TitleTextView titleTextView, TextView tvDevNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.clBindResult = clBindResult;
    this.flAddDeviceLoadingIcon = flAddDeviceLoadingIcon;
    this.ivBindingPic = ivBindingPic;
    this.pbBindingDevice = pbBindingDevice;
    this.titleTextView = titleTextView;
    this.tvDevNameTitle = tvDevNameTitle;
  }

  /**
   * This setter is abstract so the subclass can also mark the binding dirty and request a rebind.
   * The getter below only returns the stored field and starts no binding.
   */
  public abstract void setVm(@Nullable ConfigStep5ViewModel vm);

  @Nullable
  public ConfigStep5ViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ConfigStep5Fragment.ClickProxy click);

  @Nullable
  public ConfigStep5Fragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentNetworkConfigStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; with attachToRoot false, the root only supplies layout parameters, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkConfigStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNetworkConfigStep5Binding>inflateInternal(inflater, R.layout.fragment_network_config_step5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetworkConfigStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkConfigStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a parent and is not
    // attached to one.
    return ViewDataBinding.<FragmentNetworkConfigStep5Binding>inflateInternal(inflater, R.layout.fragment_network_config_step5, null, false, component);
  }

  public static FragmentNetworkConfigStep5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetworkConfigStep5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells the library which binding class
    // to create for it.
    return (FragmentNetworkConfigStep5Binding)bind(component, view, R.layout.fragment_network_config_step5);
  }
}
