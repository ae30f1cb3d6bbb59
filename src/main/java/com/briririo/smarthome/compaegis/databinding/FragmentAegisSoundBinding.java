/*
 * Abstract binding for the fragment_aegis_sound layout, exposing a title view and five setting
 * rows: break, block, lock, unlock and function. Each row pairs a LinearLayout with a
 * CustomSettingItem that shares its suffix. The constructor only stores the views the concrete
 * class has found. The static inflate and bind methods forward to the data binding runtime with
 * the sound layout id and fall back to the default component.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisSoundBinding extends ViewDataBinding {
  /**
   * Each of the five CustomSettingItem fields shares its suffix with one of the LinearLayout
   * fields below.
   */
  @NonNull
  public final CustomSettingItem CSISoundBlock;

  @NonNull
  public final CustomSettingItem CSISoundBreak;

  @NonNull
  public final CustomSettingItem CSISoundFunction;

  @NonNull
  public final CustomSettingItem CSISoundLock;

  @NonNull
  public final CustomSettingItem CSISoundUnLock;

  /**
   * Nothing in this binding sets content or visibility on these containers or items.
   */
  @NonNull
  public final LinearLayout llSoundBlock;

  @NonNull
  public final LinearLayout llSoundBreak;

  @NonNull
  public final LinearLayout llSoundFunction;

  @NonNull
  public final LinearLayout llSoundLock;

  @NonNull
  public final LinearLayout llSoundUnLock;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so the concrete class must
   * pick each from the right slot of its bindings array.
   */
  protected FragmentAegisSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem CSISoundBlock, CustomSettingItem CSISoundBreak,
      CustomSettingItem CSISoundFunction, CustomSettingItem CSISoundLock,
      CustomSettingItem CSISoundUnLock, LinearLayout llSoundBlock, LinearLayout llSoundBreak,
      LinearLayout llSoundFunction, LinearLayout llSoundLock, LinearLayout llSoundUnLock,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSISoundBlock = CSISoundBlock;
    this.CSISoundBreak = CSISoundBreak;
    this.CSISoundFunction = CSISoundFunction;
    this.CSISoundLock = CSISoundLock;
    this.CSISoundUnLock = CSISoundUnLock;
    this.llSoundBlock = llSoundBlock;
    this.llSoundBreak = llSoundBreak;
    this.llSoundFunction = llSoundFunction;
    this.llSoundLock = llSoundLock;
    this.llSoundUnLock = llSoundUnLock;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentAegisSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAegisSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_aegis_sound into parent, attaching the root only when attachToParent is
    // true.
    return ViewDataBinding.<FragmentAegisSoundBinding>inflateInternal(inflater, R.layout.fragment_aegis_sound, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAegisSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAegisSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentAegisSoundBinding>inflateInternal(inflater, R.layout.fragment_aegis_sound, null, false, component);
  }

  public static FragmentAegisSoundBinding bind(@NonNull View view) {
    // Fills in the default component and forwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result; the view must be the root of a fragment_aegis_sound layout.
    return (FragmentAegisSoundBinding)bind(component, view, R.layout.fragment_aegis_sound);
  }
}
