/*
 * Gives typed access to five views of the fragment_siren_linkage layout: two MyCardView controls,
 * a RecyclerView, a TitleTextView and a TextView. Instances come from inflate, which builds a new
 * tree, or from bind, which wraps an already inflated tree. The public overloads forward
 * DataBindingUtil's default component to deprecated overloads that name the layout id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentSirenLinkageBinding extends ViewDataBinding {
  public final MyCardView mcvSirenLinkageOff;

  public final MyCardView mcvSirenLinkageOn;

  public final RecyclerView rvSirenLinkageList;

  public final TitleTextView titleTextView;

  public final TextView tvSirenLinkageListTips;

  /**
   * Parameter order matches field order, which the subclass follows when it passes slots 3, 2, 5,
   * 1 and 4.
   */
  protected FragmentSirenLinkageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCardView mcvSirenLinkageOff, MyCardView mcvSirenLinkageOn, RecyclerView rvSirenLinkageList,
      TitleTextView titleTextView, TextView tvSirenLinkageListTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvSirenLinkageOff = mcvSirenLinkageOff;
    this.mcvSirenLinkageOn = mcvSirenLinkageOn;
    this.rvSirenLinkageList = rvSirenLinkageList;
    this.titleTextView = titleTextView;
    this.tvSirenLinkageListTips = tvSirenLinkageListTips;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the tree
   * later.
   */
  public static FragmentSirenLinkageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSirenLinkageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSirenLinkageBinding>inflateInternal(inflater, R.layout.fragment_siren_linkage, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree gets no layout parameters from a container until the caller
   * adds it to one.
   */
  public static FragmentSirenLinkageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSirenLinkageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSirenLinkageBinding>inflateInternal(inflater, R.layout.fragment_siren_linkage, null, false, component);
  }

  public static FragmentSirenLinkageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSirenLinkageBinding bind(View view, Object component) {
    // The cast assumes the library returns this binding type for fragment_siren_linkage.
    return (FragmentSirenLinkageBinding)bind(component, view, R.layout.fragment_siren_linkage);
  }
}
