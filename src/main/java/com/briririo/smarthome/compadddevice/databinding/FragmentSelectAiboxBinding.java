/*
 * Holds typed references to the select_aibox layout's two buttons, two containers, list and title,
 * and offers the static factories for the binding. Factories without a component fetch
 * DataBindingUtil's default one and defer to the deprecated overloads, which pass
 * R.layout.fragment_select_aibox to inflateInternal or bind. The constructor stores the six views
 * it receives. The concrete subclass chooses them from the mapped array by index, so the parameter
 * order and the layout's element types are both part of the contract.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_select_aibox. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentSelectAiboxBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddDeviceSelectDeviceStore;
  @NonNull
  public final Button btnNext;
  /**
   * Both this field and rlAddDeviceSelectDeviceList are LinearLayouts. The subclass tells them
   * apart only by slot index, so swapping indexes there would silently swap these fields.
   */
  @NonNull
  public final LinearLayout llAddDeviceSelectDeviceEmpty;
  /**
   * Declared as LinearLayout; the layout element with this id must be a LinearLayout, or the
   * subclass cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAddDeviceSelectDeviceList;
  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvAddDeviceSelectDevice;
  @NonNull
  public final TitleTextView tvTitleAddDeviceSelect;

  /**
   * Two Buttons and two LinearLayouts sit side by side here, so a wrong order in the subclass
   * compiles and runs with the views swapped.
   */
  protected FragmentSelectAiboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddDeviceSelectDeviceStore,
      Button btnNext,
      LinearLayout llAddDeviceSelectDeviceEmpty,
      LinearLayout rlAddDeviceSelectDeviceList,
      RecyclerView rvAddDeviceSelectDevice,
      TitleTextView tvTitleAddDeviceSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddDeviceSelectDeviceStore = btAddDeviceSelectDeviceStore;
    this.btnNext = btnNext;
    this.llAddDeviceSelectDeviceEmpty = llAddDeviceSelectDeviceEmpty;
    this.rlAddDeviceSelectDeviceList = rlAddDeviceSelectDeviceList;
    this.rvAddDeviceSelectDevice = rvAddDeviceSelectDevice;
    this.tvTitleAddDeviceSelect = tvTitleAddDeviceSelect;
  }

  @NonNull
  public static FragmentSelectAiboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A forwarding overload; root and attachToRoot keep LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAiboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectAiboxBinding>inflateInternal(inflater, R.layout.fragment_select_aibox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectAiboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAiboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A parentless inflate, so the caller attaches the root.
    return ViewDataBinding.<FragmentSelectAiboxBinding>inflateInternal(inflater, R.layout.fragment_select_aibox, null, false, component);
  }

  public static FragmentSelectAiboxBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAiboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_select_aibox.
    return (FragmentSelectAiboxBinding)bind(component, view, R.layout.fragment_select_aibox);
  }
}
