/*
 * Declares the view holder for the video standard layout. It exposes the two codec cards and a
 * title view, plus one bindable Boolean, isVideoH264, which the implementation uses to drive both
 * cards. The static inflate and bind overloads all target R.layout.fragment_video_standard and
 * return that implementation, so setIsVideoH264 is how the cards' state is changed.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentVideoStandardBinding extends ViewDataBinding {
  @NonNull
  public final CardView mcvH264;

  @NonNull
  public final CardView mcvH265;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Null is stored as is and returned by getIsVideoH264; how it is rendered is decided by the
   * implementation's executeBindings.
   */
  @Bindable
  protected Boolean mIsVideoH264;

  /**
   * The parameter order must match the array indices the implementation casts: cards at 1 and 2,
   * title at 3.
   */
  protected FragmentVideoStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView mcvH264, CardView mcvH265, TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvH264 = mcvH264;
    this.mcvH265 = mcvH265;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation marks the value dirty and requests a rebind; setting the field directly
   * would not update the cards.
   */
  public abstract void setIsVideoH264(@Nullable Boolean isVideoH264);

  @Nullable
  public Boolean getIsVideoH264() {
    return mIsVideoH264;
  }

  @NonNull
  public static FragmentVideoStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step and returns the concrete implementation.
    return ViewDataBinding.<FragmentVideoStandardBinding>inflateInternal(inflater, R.layout.fragment_video_standard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach set to false give a detached root.
    return ViewDataBinding.<FragmentVideoStandardBinding>inflateInternal(inflater, R.layout.fragment_video_standard, null, false, component);
  }

  public static FragmentVideoStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view inflated from this layout; the cast holds because
    // the layout id selects this class.
    return (FragmentVideoStandardBinding)bind(component, view, R.layout.fragment_video_standard);
  }
}
