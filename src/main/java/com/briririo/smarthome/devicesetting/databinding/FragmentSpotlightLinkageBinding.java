/*
 * Holds the four named views of fragment_spotlight_linkage: two MyCardView views, a RecyclerView
 * for the linkage list and a TextView for its tips. The fields are final and are assigned once
 * from the subclass constructor in the order of the parameter list. The subclass matches that
 * order by casting its slots 3, 2, 1 and 4. inflate builds a new tree from
 * R.layout.fragment_spotlight_linkage, and bind adopts an existing root. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the fragment_spotlight_linkage layout, with the views that carry an id.
 */
public abstract class FragmentSpotlightLinkageBinding extends ViewDataBinding {
  @NonNull
  public final MyCardView mcvRangeEnableOff;

  @NonNull
  public final MyCardView mcvRangeEnableOn;

  @NonNull
  public final RecyclerView rvSpotlightLinkageList;

  @NonNull
  public final TextView tvSpotlightLinkageListTips;

  /**
   * Parameter order is the contract with the subclass: swapping the two MyCardView arguments would
   * compile but give each field the other card.
   */
  protected FragmentSpotlightLinkageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvRangeEnableOff,
      MyCardView mcvRangeEnableOn,
      RecyclerView rvSpotlightLinkageList,
      TextView tvSpotlightLinkageListTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvRangeEnableOff = mcvRangeEnableOff;
    this.mcvRangeEnableOn = mcvRangeEnableOn;
    this.rvSpotlightLinkageList = rvSpotlightLinkageList;
    this.tvSpotlightLinkageListTips = tvSpotlightLinkageListTips;
  }

  @NonNull
  public static FragmentSpotlightLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpotlightLinkageBinding>inflateInternal(inflater, R.layout.fragment_spotlight_linkage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotlightLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater creates no layout params for the
    // root and returns it detached.
    return ViewDataBinding.<FragmentSpotlightLinkageBinding>inflateInternal(inflater, R.layout.fragment_spotlight_linkage, null, false, component);
  }

  public static FragmentSpotlightLinkageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotlightLinkageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library returns this layout's binding for the given view.
    return (FragmentSpotlightLinkageBinding)bind(component, view, R.layout.fragment_spotlight_linkage);
  }
}
