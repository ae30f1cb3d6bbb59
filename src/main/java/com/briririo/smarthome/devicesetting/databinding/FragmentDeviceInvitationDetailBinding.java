/*
 * Binds the invitation detail layout and exposes four of its views: a delete button, a
 * SimpleDraweeView for the user icon, and two text views for the account and the status. The
 * inflate overloads build the layout from its id, and the bind overloads attach to a root that was
 * already inflated. Each path hands the id to a ViewDataBinding helper. The subclass it returns
 * fills every field through the protected constructor, so no field is null when a caller gets the
 * binding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the fragment_device_invitation_detail layout, with the views that carry an id.
 */
public abstract class FragmentDeviceInvitationDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btInvitationDelete;

  /**
   * Typed as SimpleDraweeView rather than a plain ImageView, so callers set its image through that
   * view's own API.
   */
  @NonNull
  public final SimpleDraweeView ivInvitationDetailUserIcon;

  @NonNull
  public final TextView tvInvitationUserAccount;

  @NonNull
  public final TextView tvInvitationUserStatus;

  /**
   * Parameter order is button, icon, account text, status text; the subclass has to pass its views
   * in exactly this order.
   */
  protected FragmentDeviceInvitationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btInvitationDelete,
      SimpleDraweeView ivInvitationDetailUserIcon,
      TextView tvInvitationUserAccount,
      TextView tvInvitationUserStatus) {
    // The superclass is initialised first, and the four fields are assigned once after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btInvitationDelete = btInvitationDelete;
    this.ivInvitationDetailUserIcon = ivInvitationDetailUserIcon;
    this.tvInvitationUserAccount = tvInvitationUserAccount;
    this.tvInvitationUserStatus = tvInvitationUserStatus;
  }

  @NonNull
  public static FragmentDeviceInvitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so only the parent and the attach flag are up to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInvitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form takes an explicit component; the shorter non-deprecated forms forward
    // with the default.
    return ViewDataBinding.<FragmentDeviceInvitationDetailBinding>inflateInternal(inflater, R.layout.fragment_device_invitation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInvitationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInvitationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<FragmentDeviceInvitationDetailBinding>inflateInternal(inflater, R.layout.fragment_device_invitation_detail, null, false, component);
  }

  public static FragmentDeviceInvitationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInvitationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a tree inflated from this layout; the binding found for it is
    // cast to this type.
    return (FragmentDeviceInvitationDetailBinding)bind(component, view, R.layout.fragment_device_invitation_detail);
  }
}
