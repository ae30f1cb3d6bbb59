/*
 * Gives typed access to the item_wifi_list views: the SSID text, three ImageViews, a label
 * container and the row layout. It also holds an APInfo bean for the concrete subclass to render.
 * setBean is abstract, so only the subclass decides how a new bean reaches the views, while
 * getBean returns the stored mBean. Instances come from inflate, which inflates the layout and
 * returns the subclass, or from bind, which wraps a root that is already inflated. The overloads
 * without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;
import com.briririo.smarthome.data.APInfo;

/**
 * Binding for R.layout.item_wifi_list; the subclass holds the views and renders mBean into them.
 */
public abstract class ItemWifiListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImgauth;

  @NonNull
  public final ImageView ivWifiIcon;

  @NonNull
  public final LinearLayout llNotRecommendWifiLabel;

  @NonNull
  public final RelativeLayout rlWifiListItem;

  @NonNull
  public final ImageView tvImgsignal;

  @NonNull
  public final TextView tvSSID;


  /**
   * The subclass's setBean stores the bean here. It is null until a bean is set, and a null bean
   * may also be set on purpose.
   */
  @Bindable
  protected APInfo mBean;

  /**
   * The parameters follow the sorted field names. The subclass passes slots 5, 4, 2, 3 and 6 for
   * the ImageViews, the label and the row, and slot 1 for tvSSID.
   */
  protected ItemWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImgauth,
      ImageView ivWifiIcon,
      LinearLayout llNotRecommendWifiLabel,
      RelativeLayout rlWifiListItem,
      ImageView tvImgsignal,
      TextView tvSSID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgauth = ivImgauth;
    this.ivWifiIcon = ivWifiIcon;
    this.llNotRecommendWifiLabel = llNotRecommendWifiLabel;
    this.rlWifiListItem = rlWifiListItem;
    this.tvImgsignal = tvImgsignal;
    this.tvSSID = tvSSID;
  }

  /**
   * In ItemWifiListBindingImpl this stores the bean, marks it dirty, notifies BR.bean and requests
   * a rebind; the text changes on the later binding pass.
   */
  public abstract void setBean(@Nullable APInfo bean);

  @Nullable
  public APInfo getBean() {
    // Returns the last value stored, or null before any setBean.
    return mBean;
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, null, false, component);
  }

  public static ItemWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_wifi_list, and the result is cast to this
    // type.
    return (ItemWifiListBinding)bind(component, view, R.layout.item_wifi_list);
  }
}
