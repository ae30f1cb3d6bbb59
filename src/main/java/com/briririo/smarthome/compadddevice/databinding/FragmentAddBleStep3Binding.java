/*
 * Exposes eight views with ids from fragment_add_ble_step3 as final fields: a finish button, a
 * CardViewCommonItem, a ConstraintLayout result container, a picture, a progress bar, a
 * TitleTextView and two text views. The static inflate overloads inflate
 * R.layout.fragment_add_ble_step3 through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an inflated root through ViewDataBinding.bind. Both return the layout's binding subclass,
 * whose constructor passes each view in. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), so callers normally need only inflate(inflater),
 * inflate(inflater, parent, attach) or bind(view).
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CardViewCommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_ble_step3. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBleStep3Binding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;
  @NonNull
  public final CardViewCommonItem ciDevName;
  @NonNull
  public final ConstraintLayout clBindResult;
  @NonNull
  public final ImageView ivBindingPic;
  @NonNull
  public final ProgressBar pbBindingDevice;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvCalibrateLater;
  @NonNull
  public final TextView tvDevNameTitle;

  /**
   * Receives the views in this exact order from the subclass, which takes them out of its mapped
   * array. tvCalibrateLater and tvDevNameTitle share a type, so a swap would compile but bind the
   * wrong texts.
   */
  protected FragmentAddBleStep3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFinish,
      CardViewCommonItem ciDevName,
      ConstraintLayout clBindResult,
      ImageView ivBindingPic,
      ProgressBar pbBindingDevice,
      TitleTextView titleTextView,
      TextView tvCalibrateLater,
      TextView tvDevNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.ciDevName = ciDevName;
    this.clBindResult = clBindResult;
    this.ivBindingPic = ivBindingPic;
    this.pbBindingDevice = pbBindingDevice;
    this.titleTextView = titleTextView;
    this.tvCalibrateLater = tvCalibrateLater;
    this.tvDevNameTitle = tvDevNameTitle;
  }

  @NonNull
  public static FragmentAddBleStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the @Deprecated four-argument overload with the default component. As with
    // LayoutInflater, root supplies layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whether or not the inflated root was attached to root.
    return ViewDataBinding.<FragmentAddBleStep3Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBleStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBleStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentAddBleStep3Binding>inflateInternal(inflater, R.layout.fragment_add_ble_step3, null, false, component);
  }

  public static FragmentAddBleStep3Binding bind(@NonNull View view) {
    // Uses the default component. The view passed in has to be the inflated root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBleStep3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_ble_step3.
    return (FragmentAddBleStep3Binding)bind(component, view, R.layout.fragment_add_ble_step3);
  }
}
