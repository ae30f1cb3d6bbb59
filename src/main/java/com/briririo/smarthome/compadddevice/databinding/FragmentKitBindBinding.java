/*
 * Inflates fragment_kit_bind, or wraps an existing tree of it, and exposes a next button, two kit
 * containers, two connect images and a no-kit text as final public fields. Overloads without a
 * component add DataBindingUtil's default one, and only the deprecated overloads pass the layout
 * id to ViewDataBinding. The subclass constructor sets each field once from its mapped slots. The
 * fields do not change after that.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_kit_bind. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentKitBindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKitSelectNext;
  @NonNull
  public final RelativeLayout clGatewayKit;
  @NonNull
  public final RelativeLayout clSentryKit;
  @NonNull
  public final ImageView ivKitSelectConnect01;
  @NonNull
  public final ImageView ivKitSelectConnect02;
  @NonNull
  public final TextView tvKitSelectNoKit;

  /**
   * Parameters come in the alphabetical order of the field names. Two RelativeLayouts and two
   * ImageViews share a type, so swapping either pair still compiles but binds the wrong view, for
   * example clGatewayKit to the sentry container.
   */
  protected FragmentKitBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKitSelectNext,
      RelativeLayout clGatewayKit,
      RelativeLayout clSentryKit,
      ImageView ivKitSelectConnect01,
      ImageView ivKitSelectConnect02,
      TextView tvKitSelectNoKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKitSelectNext = btnKitSelectNext;
    this.clGatewayKit = clGatewayKit;
    this.clSentryKit = clSentryKit;
    this.ivKitSelectConnect01 = ivKitSelectConnect01;
    this.ivKitSelectConnect02 = ivKitSelectConnect02;
    this.tvKitSelectNoKit = tvKitSelectNoKit;
  }

  /**
   * If attachToRoot is true, the tree is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentKitBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKitBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKitBindBinding>inflateInternal(inflater, R.layout.fragment_kit_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKitBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters until a caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKitBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKitBindBinding>inflateInternal(inflater, R.layout.fragment_kit_bind, null, false, component);
  }

  public static FragmentKitBindBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKitBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_kit_bind.
    return (FragmentKitBindBinding)bind(component, view, R.layout.fragment_kit_bind);
  }
}
