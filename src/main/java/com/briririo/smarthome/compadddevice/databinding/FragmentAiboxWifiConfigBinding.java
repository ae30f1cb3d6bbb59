/*
 * Gives typed access to the views of the fragment_aibox_wifi_config layout. The layout holds an
 * input container with an icon card, an SSID item with a button next to it, a password item, a
 * next button and a skip text. The inflate overloads create the layout, and the bind overloads
 * wrap an existing view. Whichever path is used, the result holds nine non-null view references.
 * Overloads without a component fetch DataBindingUtil's default one and delegate to the deprecated
 * overloads. The concrete subclass resolves the views from the tree and passes them through the
 * protected constructor.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CardViewCommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

public abstract class FragmentAiboxWifiConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btWifiNext;
  @NonNull
  public final CardViewCommonItem ciWifiPassword;
  /**
   * Declared before ciWifiPassword. The constructor takes them in the same order, so swapping the
   * two arguments would still compile and would mix up the fields.
   */
  @NonNull
  public final CardViewCommonItem ciWifiSSID;
  @NonNull
  public final ConstraintLayout clWiFiInputContainer;
  /**
   * Declared as a CardView even though its name starts with fl.
   */
  @NonNull
  public final CardView flWiFiInputIcon;
  /**
   * Container of the SSID input. The subclass assigns it a slot before ciWifiSSID.
   */
  @NonNull
  public final LinearLayout llWiFiInputWiFi;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvSkip;
  /**
   * Typed as a Button, not a TextView, even though its name starts with tv.
   */
  @NonNull
  public final Button tvSkipToWifiList;

  /**
   * Arguments follow the field declaration order. The two CardViewCommonItem parameters and the
   * two Button parameters share a type, so only their position tells them apart.
   */
  protected FragmentAiboxWifiConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btWifiNext, CardViewCommonItem ciWifiPassword,
      CardViewCommonItem ciWifiSSID, ConstraintLayout clWiFiInputContainer,
      CardView flWiFiInputIcon, LinearLayout llWiFiInputWiFi, TitleTextView titleTextView,
      TextView tvSkip, Button tvSkipToWifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWifiNext = btWifiNext;
    this.ciWifiPassword = ciWifiPassword;
    this.ciWifiSSID = ciWifiSSID;
    this.clWiFiInputContainer = clWiFiInputContainer;
    this.flWiFiInputIcon = flWiFiInputIcon;
    this.llWiFiInputWiFi = llWiFiInputWiFi;
    this.titleTextView = titleTextView;
    this.tvSkip = tvSkip;
    this.tvSkipToWifiList = tvSkipToWifiList;
  }

  @NonNull
  public static FragmentAiboxWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. A null root leaves it unattached
    // and gives it no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the concrete
    // binding for this layout id, and returns it already typed.
    return ViewDataBinding.<FragmentAiboxWifiConfigBinding>inflateInternal(inflater, R.layout.fragment_aibox_wifi_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiboxWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<FragmentAiboxWifiConfigBinding>inflateInternal(inflater, R.layout.fragment_aibox_wifi_config, null, false, component);
  }

  public static FragmentAiboxWifiConfigBinding bind(@NonNull View view) {
    // Wraps a view inflated by other means, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiboxWifiConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for fragment_aibox_wifi_config returning this binding type.
    // That is why the view passed in should be the root of that layout.
    return (FragmentAiboxWifiConfigBinding)bind(component, view, R.layout.fragment_aibox_wifi_config);
  }
}
