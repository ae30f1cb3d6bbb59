/*
 * Declares the typed handle for fragment_add_box_ipc_step4, exposing six views: a Button, a
 * CardViewCommonItem, an ImageView, a TitleTextView and two TextViews. The constructor takes them
 * in alphabetical order of field name, which is why the subclass passes its slots out of slot
 * order. Static inflate overloads send this layout id to ViewDataBinding.inflateInternal. Bind
 * overloads wrap an existing view through ViewDataBinding.bind. The overloads without a component
 * argument use DataBindingUtil's default and delegate to the deprecated forms.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CardViewCommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_add_box_ipc_step4. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAddBoxIpcStep4Binding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBoxIpcStep4Next;
  @NonNull
  public final CardViewCommonItem ciDevName;
  @NonNull
  public final ImageView ivBindingPic;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvDevNameTitle;
  @NonNull
  public final TextView tvHelpLink;

  /**
   * Parameters arrive in field-name order and are stored as given; each must be the view with the
   * matching id.
   */
  protected FragmentAddBoxIpcStep4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBoxIpcStep4Next,
      CardViewCommonItem ciDevName,
      ImageView ivBindingPic,
      TitleTextView titleTextView,
      TextView tvDevNameTitle,
      TextView tvHelpLink) {
    // _localFieldCount is how many observable fields the superclass should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBoxIpcStep4Next = btnAddBoxIpcStep4Next;
    this.ciDevName = ciDevName;
    this.ivBindingPic = ivBindingPic;
    this.titleTextView = titleTextView;
    this.tvDevNameTitle = tvDevNameTitle;
    this.tvHelpLink = tvHelpLink;
  }

  @NonNull
  public static FragmentAddBoxIpcStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxIpcStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with this layout id; attachToRoot true adds the view to root.
    return ViewDataBinding.<FragmentAddBoxIpcStep4Binding>inflateInternal(inflater, R.layout.fragment_add_box_ipc_step4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBoxIpcStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxIpcStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached.
    return ViewDataBinding.<FragmentAddBoxIpcStep4Binding>inflateInternal(inflater, R.layout.fragment_add_box_ipc_step4, null, false, component);
  }

  public static FragmentAddBoxIpcStep4Binding bind(@NonNull View view) {
    // Binds an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBoxIpcStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_add_box_ipc_step4.
    return (FragmentAddBoxIpcStep4Binding)bind(component, view, R.layout.fragment_add_box_ipc_step4);
  }
}
