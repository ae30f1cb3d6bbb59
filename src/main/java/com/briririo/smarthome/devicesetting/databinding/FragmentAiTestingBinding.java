/*
 * Declares the typed view fields and the one bindable value, an APP_AI_ABILITY, for the AI testing
 * layout, along with static factories that inflate or bind R.layout.fragment_ai_testing. The
 * constructor only stores the views it is given, so each view field is set once. Updates to the
 * ability go through the abstract setAiAbility, which the implementing class provides.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.p2p.setting.bean.APP_AI_ABILITY;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentAiTestingBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnAdjustAngle;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final CardView flSeeBark;

  @NonNull
  public final NestedScrollView nestedScorllView;

  @NonNull
  public final RecyclerView rvAiTestObjectList;

  @NonNull
  public final TextView sensitivityAdjustDes;

  @NonNull
  public final SignSeekBar sensitivitySeekBar;

  @NonNull
  public final TextView tvTitle01;

  @NonNull
  public final TextView tvTitle02;

  /**
   * Written by the implementing class's setAiAbility and returned as is by getAiAbility; it stays
   * null until set.
   */
  @Bindable
  protected APP_AI_ABILITY mAiAbility;

  /**
   * Receives views already located in the inflated layout, in this parameter order;
   * _localFieldCount is forwarded to the base class unchanged.
   */
  protected FragmentAiTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnAdjustAngle, Button btnComplete, LinearLayout contentPanel, CardView flSeeBark,
      NestedScrollView nestedScorllView, RecyclerView rvAiTestObjectList,
      TextView sensitivityAdjustDes, SignSeekBar sensitivitySeekBar, TextView tvTitle01,
      TextView tvTitle02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdjustAngle = btnAdjustAngle;
    this.btnComplete = btnComplete;
    this.contentPanel = contentPanel;
    this.flSeeBark = flSeeBark;
    this.nestedScorllView = nestedScorllView;
    this.rvAiTestObjectList = rvAiTestObjectList;
    this.sensitivityAdjustDes = sensitivityAdjustDes;
    this.sensitivitySeekBar = sensitivitySeekBar;
    this.tvTitle01 = tvTitle01;
    this.tvTitle02 = tvTitle02;
  }

  public abstract void setAiAbility(@Nullable APP_AI_ABILITY aiAbility);

  @Nullable
  public APP_AI_ABILITY getAiAbility() {
    return mAiAbility;
  }

  /**
   * Uses the default binding component; attachToRoot keeps LayoutInflater's meaning of adding the
   * new view to root.
   */
  @NonNull
  public static FragmentAiTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiTestingBinding>inflateInternal(inflater, R.layout.fragment_ai_testing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller places binding.getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentAiTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAiTestingBinding>inflateInternal(inflater, R.layout.fragment_ai_testing, null, false, component);
  }

  public static FragmentAiTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the base class returns for this view and layout, so another binding
   * type fails with ClassCastException.
   */
  @Deprecated
  public static FragmentAiTestingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiTestingBinding)bind(component, view, R.layout.fragment_ai_testing);
  }
}
