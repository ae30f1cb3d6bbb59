/*
 * Typed view holder for the event center main screen. It holds an edit bar frame with delete and
 * select-all image views, a sliding tab strip and a scroller view pager. The constructor stores
 * these five views once, in the order the concrete binding supplies them. The static inflate
 * overloads build the layout through inflateInternal with
 * R.layout.layout_common_event_center_main, and bind wraps a root that is already inflated. The
 * overloads without a component argument look up DataBindingUtil's default component and forward
 * to the deprecated forms, so the only difference between the two families is which component is
 * used.
 */
package com.briririo.smarthome.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.briririo.smarthome.base.wiget.ScrollerViewPager;
import com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.event.R;

public abstract class LayoutCommonEventCenterMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEventCenterMainEditBar;

  @NonNull
  public final ImageView ivEventCenterMainEditBarDelete;

  @NonNull
  public final ImageView ivEventCenterMainEditBarSelectAll;

  @NonNull
  public final SlidingTabLayout stlEventCenterMainTabContainer;

  @NonNull
  public final ScrollerViewPager vpEventCenterMainFragmentContainer;

  /**
   * Each field is assigned exactly once here. Arguments of the same type, such as the two
   * ImageViews for delete and select-all, must arrive in this order or the fields will point at
   * the wrong views.
   */
  protected LayoutCommonEventCenterMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flEventCenterMainEditBar, ImageView ivEventCenterMainEditBarDelete, ImageView ivEventCenterMainEditBarSelectAll, SlidingTabLayout stlEventCenterMainTabContainer, ScrollerViewPager vpEventCenterMainFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEventCenterMainEditBar = flEventCenterMainEditBar;
    this.ivEventCenterMainEditBarDelete = ivEventCenterMainEditBarDelete;
    this.ivEventCenterMainEditBarSelectAll = ivEventCenterMainEditBarSelectAll;
    this.stlEventCenterMainTabContainer = stlEventCenterMainTabContainer;
    this.vpEventCenterMainFragmentContainer = vpEventCenterMainFragmentContainer;
  }

  @NonNull
  public static LayoutCommonEventCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot choice and fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonEventCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root as part of inflation.
    return ViewDataBinding.<LayoutCommonEventCenterMainBinding>inflateInternal(inflater, R.layout.layout_common_event_center_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonEventCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonEventCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and the XML layout parameters of its root
    // element are not applied until it is added to a container.
    return ViewDataBinding.<LayoutCommonEventCenterMainBinding>inflateInternal(inflater, R.layout.layout_common_event_center_main, null, false, component);
  }

  @NonNull
  public static LayoutCommonEventCenterMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonEventCenterMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_common_event_center_main, because the cast relies on the
    // library resolving this layout's binding type.
    return (LayoutCommonEventCenterMainBinding)bind(component, view, R.layout.layout_common_event_center_main);
  }
}
