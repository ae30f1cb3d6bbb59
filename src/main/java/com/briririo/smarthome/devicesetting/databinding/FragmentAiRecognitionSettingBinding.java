/*
 * Gives typed access to the views of the fragment_ai_recognition_setting layout: the on and off
 * cards, the sensitivity seek bar, the description texts and the face id card. It also holds seven
 * nullable values for a subclass to bind into those views. Each value pairs an abstract setter,
 * left to the subclass, with a getter that returns the stored field, so a getter yields null until
 * its setter runs. The static inflate and bind overloads all use the same layout id and fill in
 * DataBindingUtil's default component when none is passed.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.p2p.setting.bean.APP_AI_ABILITY;
import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentAiRecognitionSettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView faceIdContainer;

  @NonNull
  public final CardView flSeeBark;

  @NonNull
  public final LinearLayout llAutoTrackingSwitch;

  @NonNull
  public final MyCardView mcvAiRecognitionOff;

  @NonNull
  public final MyCardView mcvAiRecognitionOn;

  @NonNull
  public final SignSeekBar sensitivitySeekBar;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvFaceIdDesc;

  @NonNull
  public final TextView tvSensitivityDesc;

  @NonNull
  public final TextView tvSwitchDesc;

  @Nullable
  @Bindable
  protected Boolean mIsAiSensitivityOn;

  /**
   * Paired with mResSwitchOnMipmapId. Both are Integer rather than int, so null stands for a value
   * that has not been set.
   */
  @Nullable
  @Bindable
  protected Integer mResSwitchOnMipmapSelect;

  @Nullable
  @Bindable
  protected Integer mResSwitchOnMipmapId;

  @Nullable
  @Bindable
  protected Integer mResSwitchOffMipmapSelect;

  @Nullable
  @Bindable
  protected Integer mResSwitchOffMipmapId;

  /**
   * Null until setAiAbility stores a value. In this class only getAiAbility reads it.
   */
  @Nullable
  @Bindable
  protected APP_AI_ABILITY mAiAbility;

  @Nullable
  @Bindable
  protected Boolean mFaceIdVisible;

  /**
   * The ten views arrive in field declaration order. Several share a type (two CardView, two
   * MyCardView, three TextView), so swapping any of them still compiles but attaches the wrong
   * view to a field.
   */
  protected FragmentAiRecognitionSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView faceIdContainer, CardView flSeeBark,
      LinearLayout llAutoTrackingSwitch, MyCardView mcvAiRecognitionOff,
      MyCardView mcvAiRecognitionOn, SignSeekBar sensitivitySeekBar, TitleTextView titleTextView,
      TextView tvFaceIdDesc, TextView tvSensitivityDesc, TextView tvSwitchDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceIdContainer = faceIdContainer;
    this.flSeeBark = flSeeBark;
    this.llAutoTrackingSwitch = llAutoTrackingSwitch;
    this.mcvAiRecognitionOff = mcvAiRecognitionOff;
    this.mcvAiRecognitionOn = mcvAiRecognitionOn;
    this.sensitivitySeekBar = sensitivitySeekBar;
    this.titleTextView = titleTextView;
    this.tvFaceIdDesc = tvFaceIdDesc;
    this.tvSensitivityDesc = tvSensitivityDesc;
    this.tvSwitchDesc = tvSwitchDesc;
  }

  /**
   * Takes a Boolean, so null is accepted, and getIsAiSensitivityOn then returns null as well.
   */
  public abstract void setIsAiSensitivityOn(@Nullable Boolean isAiSensitivityOn);

  @Nullable
  public Boolean getIsAiSensitivityOn() {
    return mIsAiSensitivityOn;
  }

  public abstract void setResSwitchOnMipmapSelect(@Nullable Integer resSwitchOnMipmapSelect);

  @Nullable
  public Integer getResSwitchOnMipmapSelect() {
    return mResSwitchOnMipmapSelect;
  }

  public abstract void setResSwitchOnMipmapId(@Nullable Integer resSwitchOnMipmapId);

  @Nullable
  public Integer getResSwitchOnMipmapId() {
    return mResSwitchOnMipmapId;
  }

  public abstract void setResSwitchOffMipmapSelect(@Nullable Integer resSwitchOffMipmapSelect);

  @Nullable
  public Integer getResSwitchOffMipmapSelect() {
    return mResSwitchOffMipmapSelect;
  }

  public abstract void setResSwitchOffMipmapId(@Nullable Integer resSwitchOffMipmapId);

  @Nullable
  public Integer getResSwitchOffMipmapId() {
    return mResSwitchOffMipmapId;
  }

  public abstract void setAiAbility(@Nullable APP_AI_ABILITY aiAbility);

  @Nullable
  public APP_AI_ABILITY getAiAbility() {
    return mAiAbility;
  }

  /**
   * The subclass decides how a new value reaches the views, and the getter below returns exactly
   * what was last stored.
   */
  public abstract void setFaceIdVisible(@Nullable Boolean faceIdVisible);

  @Nullable
  public Boolean getFaceIdVisible() {
    return mFaceIdVisible;
  }

  @NonNull
  public static FragmentAiRecognitionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRecognitionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the setting layout id. When attachToRoot is false, root
    // only lends layout parameters.
    return ViewDataBinding.<FragmentAiRecognitionSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_recognition_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiRecognitionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiRecognitionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the tree is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentAiRecognitionSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_recognition_setting, null, false, component);
  }

  public static FragmentAiRecognitionSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiRecognitionSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the setting layout, and the cast assumes the framework returns this
    // layout's binding.
    return (FragmentAiRecognitionSettingBinding)bind(component, view, R.layout.fragment_ai_recognition_setting);
  }
}
