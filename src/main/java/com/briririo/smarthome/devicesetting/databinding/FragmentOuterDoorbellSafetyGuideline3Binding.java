/*
 * Gives typed access to the views of the fragment_outer_doorbell_safety_guideline_3 layout: a next
 * button, a common item, the root relative layout and a title view. A caller either inflates the
 * layout with an inflate overload or wraps an existing view with bind. Each path passes the same
 * layout id to ViewDataBinding, which builds the matching implementation. The constructor sets the
 * final fields once, and the fragment code reads them instead of searching the tree by id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentOuterDoorbellSafetyGuideline3Binding extends ViewDataBinding {
  public final Button btnSlRemovePasswrdNext;

  public final CommonItem ciSafetyGuidelinePwd;

  public final RelativeLayout rlSafetyGuideline3;

  public final TitleTextView titleTextView;

  /**
   * Only subclasses call this. rlSafetyGuideline3 is the layout's root view, and the other views
   * come from inside it.
   */
  protected FragmentOuterDoorbellSafetyGuideline3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSlRemovePasswrdNext, CommonItem ciSafetyGuidelinePwd,
      RelativeLayout rlSafetyGuideline3, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSlRemovePasswrdNext = btnSlRemovePasswrdNext;
    this.ciSafetyGuidelinePwd = ciSafetyGuidelinePwd;
    this.rlSafetyGuideline3 = rlSafetyGuideline3;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentOuterDoorbellSafetyGuideline3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. The root and attachToRoot values keep
    // LayoutInflater's usual meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOuterDoorbellSafetyGuideline3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed, so only the parent and the attach choice vary between calls.
    return ViewDataBinding.<FragmentOuterDoorbellSafetyGuideline3Binding>inflateInternal(inflater, R.layout.fragment_outer_doorbell_safety_guideline_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOuterDoorbellSafetyGuideline3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOuterDoorbellSafetyGuideline3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach false leaves the view detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentOuterDoorbellSafetyGuideline3Binding>inflateInternal(inflater, R.layout.fragment_outer_doorbell_safety_guideline_3, null, false, component);
  }

  /**
   * For a view already inflated from fragment_outer_doorbell_safety_guideline_3. The lookup is
   * keyed on that layout id, so a view from another layout does not fit.
   */
  public static FragmentOuterDoorbellSafetyGuideline3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOuterDoorbellSafetyGuideline3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the class that is registered for this layout id.
    return (FragmentOuterDoorbellSafetyGuideline3Binding)bind(component, view, R.layout.fragment_outer_doorbell_safety_guideline_3);
  }
}
