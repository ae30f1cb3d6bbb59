/*
 * Gives typed access to the views of the fragment_outer_doorbell_safety_guideline_2 layout: a
 * start button, a checkbox, a linear layout, a title view and a tip text view. A caller gets an
 * instance either by inflating that layout through an inflate overload or by wrapping an already
 * inflated view with bind. Every path ends in ViewDataBinding's inflateInternal or bind with this
 * one layout id, which builds the matching implementation class. The view fields are final and set
 * once by the protected constructor, so they stay the same for the life of the binding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentOuterDoorbellSafetyGuideline2Binding extends ViewDataBinding {
  public final Button btnExternalDoorbellStart;

  public final CheckBox cbExternalDoorbellTips;

  public final LinearLayout ivExternalDoorbellTips2;

  public final TitleTextView titleTextView;

  public final TextView tvDeviceInitTips3;

  /**
   * Only subclasses call this, and they must pass views already found in the inflated tree,
   * because the final fields cannot be pointed at other views later.
   */
  protected FragmentOuterDoorbellSafetyGuideline2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExternalDoorbellStart, CheckBox cbExternalDoorbellTips,
      LinearLayout ivExternalDoorbellTips2, TitleTextView titleTextView,
      TextView tvDeviceInitTips3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExternalDoorbellStart = btnExternalDoorbellStart;
    this.cbExternalDoorbellTips = cbExternalDoorbellTips;
    this.ivExternalDoorbellTips2 = ivExternalDoorbellTips2;
    this.titleTextView = titleTextView;
    this.tvDeviceInitTips3 = tvDeviceInitTips3;
  }

  @NonNull
  public static FragmentOuterDoorbellSafetyGuideline2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one. The root and
    // attachToRoot values are passed on and follow LayoutInflater's usual meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOuterDoorbellSafetyGuideline2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The fixed layout id decides what is inflated; the caller's choice is only where the new tree
    // is attached.
    return ViewDataBinding.<FragmentOuterDoorbellSafetyGuideline2Binding>inflateInternal(inflater, R.layout.fragment_outer_doorbell_safety_guideline_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOuterDoorbellSafetyGuideline2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOuterDoorbellSafetyGuideline2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the new view gets no parent, and the caller must
    // add it to a container itself.
    return ViewDataBinding.<FragmentOuterDoorbellSafetyGuideline2Binding>inflateInternal(inflater, R.layout.fragment_outer_doorbell_safety_guideline_2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again. The view must come
   * from fragment_outer_doorbell_safety_guideline_2, because the lookup is keyed on that layout
   * id.
   */
  public static FragmentOuterDoorbellSafetyGuideline2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOuterDoorbellSafetyGuideline2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding class that is registered for this layout id.
    return (FragmentOuterDoorbellSafetyGuideline2Binding)bind(component, view, R.layout.fragment_outer_doorbell_safety_guideline_2);
  }
}
