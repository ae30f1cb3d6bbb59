/*
 * Declares the typed handle for the invitation-list layout: an empty-state container, an add
 * container and the RecyclerView. Subclasses pass the already located views in through the
 * protected constructor, which keeps them in final fields. The static inflate and bind overloads
 * all funnel into the base class with this layout's id, the shorter ones filling in
 * DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_device_invitation_list layout, with the views that carry an id.
 */
public abstract class FragmentDeviceInvitationListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDataEmpty;

  @NonNull
  public final LinearLayout llEmptyAddContainer;

  @NonNull
  public final RecyclerView rvDeviceInvitationList;

  protected FragmentDeviceInvitationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDataEmpty,
      LinearLayout llEmptyAddContainer,
      RecyclerView rvDeviceInvitationList) {
    // The base constructor takes the root and local field count first; the view fields are final
    // and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataEmpty = llDataEmpty;
    this.llEmptyAddContainer = llEmptyAddContainer;
    this.rvDeviceInvitationList = rvDeviceInvitationList;
  }

  @NonNull
  public static FragmentDeviceInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; with attachToRoot false the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device_invitation_list by id and returns its binding typed to this class.
    return ViewDataBinding.<FragmentDeviceInvitationListBinding>inflateInternal(inflater, R.layout.fragment_device_invitation_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached and the caller must add its
    // root to a hierarchy.
    return ViewDataBinding.<FragmentDeviceInvitationListBinding>inflateInternal(inflater, R.layout.fragment_device_invitation_list, null, false, component);
  }

  public static FragmentDeviceInvitationListBinding bind(@NonNull View view) {
    // For a view that was already inflated, so nothing new is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInvitationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_device_invitation_list; a view from
    // another layout yields a different binding type.
    return (FragmentDeviceInvitationListBinding)bind(component, view, R.layout.fragment_device_invitation_list);
  }
}
