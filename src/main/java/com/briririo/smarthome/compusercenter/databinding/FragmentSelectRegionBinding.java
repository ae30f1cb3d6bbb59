/*
 * Gives typed access to the region-picker screen: a CommonItem search row, a ListView, two
 * TextViews and the ConstraintLayout that holds them. The constructor stores the views the
 * implementing class extracts from the inflated tree. The static inflate and bind methods produce
 * that class for R.layout.fragment_select_region. The overloads without a component take
 * DataBindingUtil.getDefaultComponent and forward to the deprecated variants.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.briririo.smarthome.base.wiget.CommonItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.compusercenter.R;

public abstract class FragmentSelectRegionBinding extends ViewDataBinding {
  @NonNull
  public final CommonItem ciSearch;

  /**
   * The implementing class fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout clSelectRegion;

  @NonNull
  public final ListView lvSelectRegion;

  @NonNull
  public final TextView tvDefaultCountry;

  @NonNull
  public final TextView tvDefaultCountryTitle;

  /**
   * Parameters come in alphabetical field order, so tvDefaultCountry comes before
   * tvDefaultCountryTitle even though the title has the lower slot.
   */
  protected FragmentSelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonItem ciSearch, ConstraintLayout clSelectRegion, ListView lvSelectRegion, TextView tvDefaultCountry, TextView tvDefaultCountryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciSearch = ciSearch;
    this.clSelectRegion = clSelectRegion;
    this.lvSelectRegion = lvSelectRegion;
    this.tvDefaultCountry = tvDefaultCountry;
    this.tvDefaultCountryTitle = tvDefaultCountryTitle;
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_select_region and returns the binding attached to its
    // root.
    return ViewDataBinding.<FragmentSelectRegionBinding>inflateInternal(inflater, R.layout.fragment_select_region, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentSelectRegionBinding>inflateInternal(inflater, R.layout.fragment_select_region, null, false, component);
  }

  @NonNull
  public static FragmentSelectRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a fragment_select_region root for this cast to hold.
    return (FragmentSelectRegionBinding)bind(component, view, R.layout.fragment_select_region);
  }
}
