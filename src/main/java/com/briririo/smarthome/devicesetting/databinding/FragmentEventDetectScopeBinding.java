/*
 * Declares the views and bindable variables of the fragment_event_detect_scope layout. There are
 * nine final view fields, among them two MyCardView on and off tabs, a DetectScopeView inside a
 * CardView and an auto-adjustment button. There are also four variables: an open state, a
 * SensitivityBean response, a DeviceSettingTUTKViewModel and a DeviceSettingCommander. The
 * variables are protected fields read by plain getters, while their setters are abstract, so a
 * subclass decides how each assignment marks the binding for rebinding. Static inflate and bind
 * methods create the binding from the layout id, and overloads lacking a component argument use
 * DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briririo.p2p.setting.DeviceSettingCommander;
import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.customizeview.DetectScopeView;
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.bean.SensitivityBean;

public abstract class FragmentEventDetectScopeBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mOpened;

  @Bindable
  protected SensitivityBean mEventDetectionResp;

  @Bindable
  protected DeviceSettingTUTKViewModel mViewModel;

  @Bindable
  protected DeviceSettingCommander mCommander;

  @NonNull
  public final Button btnAutoAdjustment;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final LinearLayout llOnOffTab;

  @NonNull
  public final MyCardView mcvRangeEnableOff;

  @NonNull
  public final MyCardView mcvRangeEnableOn;

  @NonNull
  public final DetectScopeView scopeView;

  @NonNull
  public final CardView scopeViewContainer;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvTitle02;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass its mapped view slots in
   * exactly this sequence.
   */
  protected FragmentEventDetectScopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAutoAdjustment, ConstraintLayout contentPanel,
      LinearLayout llOnOffTab, MyCardView mcvRangeEnableOff, MyCardView mcvRangeEnableOn,
      DetectScopeView scopeView, CardView scopeViewContainer, TitleTextView titleTextView,
      TextView tvTitle02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoAdjustment = btnAutoAdjustment;
    this.contentPanel = contentPanel;
    this.llOnOffTab = llOnOffTab;
    this.mcvRangeEnableOff = mcvRangeEnableOff;
    this.mcvRangeEnableOn = mcvRangeEnableOn;
    this.scopeView = scopeView;
    this.scopeViewContainer = scopeViewContainer;
    this.titleTextView = titleTextView;
    this.tvTitle02 = tvTitle02;
  }

  /**
   * Abstract so that the subclass can store the value and flag it for the next rebind; getOpened
   * only reads the stored field, and null is a distinct value from false.
   */
  public abstract void setOpened(@Nullable Boolean opened);

  @Nullable
  public Boolean getOpened() {
    return mOpened;
  }

  public abstract void setEventDetectionResp(@Nullable SensitivityBean eventDetectionResp);

  @Nullable
  public SensitivityBean getEventDetectionResp() {
    return mEventDetectionResp;
  }

  /**
   * Implemented by the subclass like the other setters; the getter returns the field as stored,
   * with no conversion.
   */
  public abstract void setViewModel(@Nullable DeviceSettingTUTKViewModel viewModel);

  @Nullable
  public DeviceSettingTUTKViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCommander(@Nullable DeviceSettingCommander commander);

  @Nullable
  public DeviceSettingCommander getCommander() {
    return mCommander;
  }

  @NonNull
  public static FragmentEventDetectScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetectScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to its
    // container.
    return ViewDataBinding.<FragmentEventDetectScopeBinding>inflateInternal(inflater, R.layout.fragment_event_detect_scope, null, false, component);
  }

  @NonNull
  public static FragmentEventDetectScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetectScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEventDetectScopeBinding>inflateInternal(inflater, R.layout.fragment_event_detect_scope, root, attachToRoot, component);
  }

  public static FragmentEventDetectScopeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventDetectScopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast relies on the layout id
    // resolving to this binding class.
    return (FragmentEventDetectScopeBinding)bind(component, view, R.layout.fragment_event_detect_scope);
  }
}
