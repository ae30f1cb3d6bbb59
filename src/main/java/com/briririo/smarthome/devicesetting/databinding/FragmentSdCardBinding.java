/*
 * Holds typed references to the fragment_sd_card views that have ids: a circular progress bar, a
 * format button, two containers and four text views. The inflate overloads inflate that layout,
 * and the bind overloads attach to an existing view. Both produce the subclass, which fills these
 * fields through the protected constructor. Overloads without a component parameter use
 * DataBindingUtil's default component. The fields are final and set once, so a binding always
 * refers to the views of the one layout instance it was created for.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomCircleProgressBar;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_sd_card layout, with the views that carry an id.
 */
public abstract class FragmentSdCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomCircleProgressBar CCPSdCard;

  @NonNull
  public final Button btnFormatSdCard;

  @NonNull
  public final LinearLayout clHaveSDCard;

  @NonNull
  public final ConstraintLayout clNoSDCard;

  @NonNull
  public final TextView tvAvaliable;

  @NonNull
  public final TextView tvSDStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsed;

  /**
   * Arguments arrive in field order, not in the layout's slot order. The subclass picks each one
   * from its slot, so a new view needs both a parameter here and a matching cast there.
   */
  protected FragmentSdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCircleProgressBar CCPSdCard,
      Button btnFormatSdCard,
      LinearLayout clHaveSDCard,
      ConstraintLayout clNoSDCard,
      TextView tvAvaliable,
      TextView tvSDStatus,
      TextView tvTotal,
      TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CCPSdCard = CCPSdCard;
    this.btnFormatSdCard = btnFormatSdCard;
    this.clHaveSDCard = clHaveSDCard;
    this.clNoSDCard = clNoSDCard;
    this.tvAvaliable = tvAvaliable;
    this.tvSDStatus = tvSDStatus;
    this.tvTotal = tvTotal;
    this.tvUsed = tvUsed;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters, and the caller then adds
   * the root view itself.
   */
  @NonNull
  public static FragmentSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sd_card with the given parent and attachment choice and returns the
    // binding the base class builds for its root.
    return ViewDataBinding.<FragmentSdCardBinding>inflateInternal(inflater, R.layout.fragment_sd_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSdCardBinding>inflateInternal(inflater, R.layout.fragment_sd_card, null, false, component);
  }

  public static FragmentSdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_sd_card layout.
    return (FragmentSdCardBinding)bind(component, view, R.layout.fragment_sd_card);
  }
}
