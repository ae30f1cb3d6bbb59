/*
 * Base binding type for the invitation detail layout. It exposes a delete Button and two
 * TextViews, one for the account and one for the status. Concrete subclasses supply these views
 * through the protected constructor. The static inflate overloads create the layout from
 * fragment_aegis_invitation_detail, while bind wraps a view that is already inflated, and the
 * short forms fall through to the deprecated overloads with DataBindingUtil's default component.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisInvitationDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btAegisInvitationDelete;

  @NonNull
  public final TextView tvAegisInvitationUserAccount;

  @NonNull
  public final TextView tvAegisInvitationUserStatus;

  /**
   * The parameters follow name order, so the button comes first even though its slot index in the
   * subclass is the last one.
   */
  protected FragmentAegisInvitationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAegisInvitationDelete,
      TextView tvAegisInvitationUserAccount,
      TextView tvAegisInvitationUserStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAegisInvitationDelete = btAegisInvitationDelete;
    this.tvAegisInvitationUserAccount = tvAegisInvitationUserAccount;
    // These assignments are final, and the views stay fixed for the life of the binding.
    this.tvAegisInvitationUserStatus = tvAegisInvitationUserStatus;
  }

  @NonNull
  public static FragmentAegisInvitationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so inflation always goes through the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisInvitationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the root to the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAegisInvitationDetailBinding>inflateInternal(inflater, R.layout.fragment_aegis_invitation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisInvitationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisInvitationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root is returned detached for the caller to place.
    return ViewDataBinding.<FragmentAegisInvitationDetailBinding>inflateInternal(inflater, R.layout.fragment_aegis_invitation_detail, null, false, component);
  }

  public static FragmentAegisInvitationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisInvitationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast to this type,
    // so the view must come from this layout.
    return (FragmentAegisInvitationDetailBinding)bind(component, view, R.layout.fragment_aegis_invitation_detail);
  }
}
