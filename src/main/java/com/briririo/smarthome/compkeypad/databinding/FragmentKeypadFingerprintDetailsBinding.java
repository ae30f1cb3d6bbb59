/*
 * Exposes the four views with ids in the fragment_keypad_fingerprint_details layout: a delete
 * button, a save button, a CommonItem holding the name, and the FrameLayout around the buttons.
 * Instances come from inflate, which builds the view tree from the layout and binds it, or from
 * bind, which wraps a view the caller has already inflated from that same layout. The concrete
 * class is FragmentKeypadFingerprintDetailsBindingImpl. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.compkeypad.R;

public abstract class FragmentKeypadFingerprintDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKeypadFpOperateDelete;

  @NonNull
  public final Button btnKeypadFpOperateSave;

  @NonNull
  public final CommonItem ciKeypadFingerprintName;

  @NonNull
  public final FrameLayout flKeypadFPOperate;

  /**
   * The subclass finds the views and passes them in, in this parameter order. The fields never
   * change after this.
   */
  protected FragmentKeypadFingerprintDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKeypadFpOperateDelete,
      Button btnKeypadFpOperateSave,
      CommonItem ciKeypadFingerprintName,
      FrameLayout flKeypadFPOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeypadFpOperateDelete = btnKeypadFpOperateDelete;
    this.btnKeypadFpOperateSave = btnKeypadFpOperateSave;
    this.ciKeypadFingerprintName = ciKeypadFingerprintName;
    this.flKeypadFPOperate = flKeypadFPOperate;
  }

  @NonNull
  public static FragmentKeypadFingerprintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerprintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentKeypadFingerprintDetailsBinding>inflateInternal(inflater, R.layout.fragment_keypad_fingerprint_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeypadFingerprintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeypadFingerprintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentKeypadFingerprintDetailsBinding>inflateInternal(inflater, R.layout.fragment_keypad_fingerprint_details, null, false, component);
  }

  public static FragmentKeypadFingerprintDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeypadFingerprintDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_keypad_fingerprint_details layout, because the
    // layout id decides which binding class is built.
    return (FragmentKeypadFingerprintDetailsBinding)bind(component, view, R.layout.fragment_keypad_fingerprint_details);
  }
}
