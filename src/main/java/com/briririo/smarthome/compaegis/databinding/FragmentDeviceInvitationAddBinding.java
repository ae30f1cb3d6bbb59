/*
 * Declares the typed view fields for fragment_device_invitation_add: a send button, a CommonItem
 * account row and a LinearLayout container. It also provides the static entry points that inflate
 * or bind that layout. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which look up the layout by id. The concrete subclass
 * fills the final fields once in the protected constructor.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentDeviceInvitationAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btInvitationSend;

  @NonNull
  public final CommonItem ciInvitationAccount;

  @NonNull
  public final LinearLayout llDeviceInvitation;

  /**
   * Arguments are expected as button, account item, then container. The subclass maps its slot
   * indexes onto this order.
   */
  protected FragmentDeviceInvitationAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btInvitationSend,
      CommonItem ciInvitationAccount,
      LinearLayout llDeviceInvitation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btInvitationSend = btInvitationSend;
    this.ciInvitationAccount = ciInvitationAccount;
    this.llDeviceInvitation = llDeviceInvitation;
  }

  @NonNull
  public static FragmentDeviceInvitationAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the result is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInvitationAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding class registered for this layout id.
    return ViewDataBinding.<FragmentDeviceInvitationAddBinding>inflateInternal(inflater, R.layout.fragment_device_invitation_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInvitationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInvitationAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root gets no parent layout parameters.
    return ViewDataBinding.<FragmentDeviceInvitationAddBinding>inflateInternal(inflater, R.layout.fragment_device_invitation_add, null, false, component);
  }

  public static FragmentDeviceInvitationAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInvitationAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of fragment_device_invitation_add, since the layout id
    // decides the returned type.
    return (FragmentDeviceInvitationAddBinding)bind(component, view, R.layout.fragment_device_invitation_add);
  }
}
