/*
 * Declares the typed view fields for the fragment_bind_or_unbind_sentry layout and the static
 * entry points that create them. The inflate overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which inflate the
 * layout by its id through ViewDataBinding.inflateInternal. bind wraps a view that has already
 * been inflated. A concrete subclass supplies the views to the protected constructor, so each
 * final field is set once and points at the same view for the binding's whole life.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentBindOrUnbindSentryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBindOrUnBind;

  @NonNull
  public final MyCardView cvAegis;

  @NonNull
  public final MyCardView cvSentry;

  @NonNull
  public final TitleTextView titleTextView;

  /**
   * Subclasses pass views already located in the layout. The argument order here, not any slot
   * index, decides which view lands in which field.
   */
  protected FragmentBindOrUnbindSentryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBindOrUnBind,
      MyCardView cvAegis,
      MyCardView cvSentry,
      TitleTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindOrUnBind = btnBindOrUnBind;
    this.cvAegis = cvAegis;
    this.cvSentry = cvSentry;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentBindOrUnbindSentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindOrUnbindSentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what tells the framework which concrete binding class to build.
    return ViewDataBinding.<FragmentBindOrUnbindSentryBinding>inflateInternal(inflater, R.layout.fragment_bind_or_unbind_sentry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindOrUnbindSentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindOrUnbindSentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<FragmentBindOrUnbindSentryBinding>inflateInternal(inflater, R.layout.fragment_bind_or_unbind_sentry, null, false, component);
  }

  public static FragmentBindOrUnbindSentryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindOrUnbindSentryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_bind_or_unbind_sentry. The layout id
    // passed here selects the binding type, so a view from another layout would not yield this
    // class.
    return (FragmentBindOrUnbindSentryBinding)bind(component, view, R.layout.fragment_bind_or_unbind_sentry);
  }
}
