/*
 * Gives typed access to the views of the fragment_aibox_name_config layout. The layout holds a
 * title, a loading card with an image, a device-name title and item, a finish button and a skip
 * text. Callers get an instance either from inflate, which creates the layout, or from bind, which
 * wraps an existing view. The overloads that take no component use DataBindingUtil's default
 * component and forward to the deprecated overloads that do take one. The concrete subclass
 * resolves all eight views and passes them to the protected constructor, which only stores them.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public abstract class FragmentAiboxNameConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;
  @NonNull
  public final CardViewCommonItem ciDevName;
  /**
   * Non-null like the other fields. The concrete subclass fills it with the layout's root view,
   * not with a nested container.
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
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvDevNameTitle;
  @NonNull
  public final TextView tvSkip;

  /**
   * Argument order follows the field declarations, not the slot numbers that the subclass assigns.
   * _localFieldCount sizes the base class's listener storage for observable fields.
   */
  protected FragmentAiboxNameConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btFinish, CardViewCommonItem ciDevName,
      ConstraintLayout clBindResult, CardView flAddDeviceLoadingIcon, ImageView ivBindingPic,
      TitleTextView titleTextView, TextView tvDevNameTitle, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.ciDevName = ciDevName;
    this.clBindResult = clBindResult;
    this.flAddDeviceLoadingIcon = flAddDeviceLoadingIcon;
    this.ivBindingPic = ivBindingPic;
    this.titleTextView = titleTextView;
    this.tvDevNameTitle = tvDevNameTitle;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentAiboxNameConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. A null root leaves it unattached
    // and gives it no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxNameConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the concrete
    // binding for this layout id, and returns it already typed.
    return ViewDataBinding.<FragmentAiboxNameConfigBinding>inflateInternal(inflater, R.layout.fragment_aibox_name_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiboxNameConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxNameConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view stays detached, and because no parent is passed it has no parent layout
    // params.
    return ViewDataBinding.<FragmentAiboxNameConfigBinding>inflateInternal(inflater, R.layout.fragment_aibox_name_config, null, false, component);
  }

  public static FragmentAiboxNameConfigBinding bind(@NonNull View view) {
    // Wraps a view inflated by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiboxNameConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for fragment_aibox_name_config returning this binding type.
    // That is why the view passed in should be the root of that layout.
    return (FragmentAiboxNameConfigBinding)bind(component, view, R.layout.fragment_aibox_name_config);
  }
}
