/*
 * Defines the device invitation row binding as a set of view references: the user icon, the row
 * LinearLayout, and three TextViews for add time, name and status. Each is stored once in the
 * constructor and made public so code outside the binding can fill it. No bindable variable
 * exists, so callers set content directly on these fields. Inflation and binding go through
 * R.layout.item_device_invitation, with the short overloads adding
 * DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemDeviceInvitationBinding extends ViewDataBinding {
  /**
   * Typed as SimpleDraweeView, so the subclass must cast the icon slot to that type and not to a
   * plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivInvitationUserIcon;

  @NonNull
  public final LinearLayout llInvitationItem;

  @NonNull
  public final TextView tvInvitationUserAddTime;

  @NonNull
  public final TextView tvInvitationUserName;

  @NonNull
  public final TextView tvInvitationUserStatus;

  /**
   * Parameters come in name order, not slot order, so the subclass must pass each view to the
   * matching parameter; swapping two of the TextViews compiles but fills the wrong field.
   */
  protected ItemDeviceInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivInvitationUserIcon,
      LinearLayout llInvitationItem,
      TextView tvInvitationUserAddTime,
      TextView tvInvitationUserName,
      TextView tvInvitationUserStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInvitationUserIcon = ivInvitationUserIcon;
    this.llInvitationItem = llInvitationItem;
    this.tvInvitationUserAddTime = tvInvitationUserAddTime;
    this.tvInvitationUserName = tvInvitationUserName;
    this.tvInvitationUserStatus = tvInvitationUserStatus;
  }

  @NonNull
  public static ItemDeviceInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceInvitationBinding>inflateInternal(inflater, R.layout.item_device_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceInvitationBinding>inflateInternal(inflater, R.layout.item_device_invitation, null, false, component);
  }

  public static ItemDeviceInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout; the cast assumes the binding returned for
    // that layout id is this type.
    return (ItemDeviceInvitationBinding)bind(component, view, R.layout.item_device_invitation);
  }
}
