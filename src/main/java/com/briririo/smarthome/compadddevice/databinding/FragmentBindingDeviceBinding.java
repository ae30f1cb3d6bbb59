/*
 * Gives typed access to the views of the fragment_binding_device layout. The layout holds a result
 * container, a title, a loading card with an image and a progress bar, a device-name title and
 * item, a finish button, and two text links. Callers get an instance from inflate, which creates
 * the layout, or from bind, which wraps an existing view. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. The
 * ten references are supplied by the concrete subclass through the protected constructor and are
 * final and non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CardViewCommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

public abstract class FragmentBindingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;
  @NonNull
  public final CardViewCommonItem ciDevName;
  /**
   * Unlike the field of the same name in the name-config binding, this is a child of the root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clBindResult;
  /**
   * Declared as a CardView even though its name starts with fl.
   */
  @NonNull
  public final CardView flAddDeviceLoadingIcon;
  @NonNull
  public final ImageView ivBindingPic;
  /**
   * This layout has a progress bar, which the name-config layout with otherwise similar fields
   * does not.
   */
  @NonNull
  public final ProgressBar pbBindingDevice;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvCalibrateLater;
  @NonNull
  public final TextView tvDevNameTitle;
  @NonNull
  public final TextView tvHelp;

  /**
   * Arguments follow the field declaration order. The three TextView parameters share a type, so
   * only their position separates tvCalibrateLater, tvDevNameTitle and tvHelp.
   */
  protected FragmentBindingDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btFinish, CardViewCommonItem ciDevName,
      ConstraintLayout clBindResult, CardView flAddDeviceLoadingIcon, ImageView ivBindingPic,
      ProgressBar pbBindingDevice, TitleTextView titleTextView, TextView tvCalibrateLater,
      TextView tvDevNameTitle, TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.ciDevName = ciDevName;
    this.clBindResult = clBindResult;
    this.flAddDeviceLoadingIcon = flAddDeviceLoadingIcon;
    this.ivBindingPic = ivBindingPic;
    this.pbBindingDevice = pbBindingDevice;
    this.titleTextView = titleTextView;
    this.tvCalibrateLater = tvCalibrateLater;
    this.tvDevNameTitle = tvDevNameTitle;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static FragmentBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. A null root leaves it unattached
    // and gives it no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the concrete
    // binding for this layout id, and returns it already typed.
    return ViewDataBinding.<FragmentBindingDeviceBinding>inflateInternal(inflater, R.layout.fragment_binding_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and has no parent layout params.
    return ViewDataBinding.<FragmentBindingDeviceBinding>inflateInternal(inflater, R.layout.fragment_binding_device, null, false, component);
  }

  public static FragmentBindingDeviceBinding bind(@NonNull View view) {
    // Wraps a view inflated by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for fragment_binding_device returning this binding type. That
    // is why the view passed in should be the root of that layout.
    return (FragmentBindingDeviceBinding)bind(component, view, R.layout.fragment_binding_device);
  }
}
