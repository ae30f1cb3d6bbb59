/*
 * Gives typed access to the views of the fragment_sentry_bind_aegis layout: a bind button and two
 * MyCardView cards. Every inflate and bind overload passes R.layout.fragment_sentry_bind_aegis to
 * the data-binding library, which builds the concrete subclass that fills these fields. No
 * variables are declared, so the binding serves only as a holder of view references.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.compsentry.R;

public abstract class FragmentSentryBindAegisBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSentryBindAegis;

  @NonNull
  public final MyCardView cvAegis;

  @NonNull
  public final MyCardView cvSentry;

  /**
   * cvAegis and cvSentry share a type, so swapping those two arguments compiles but would point
   * each field at the other card.
   */
  protected FragmentSentryBindAegisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSentryBindAegis,
      MyCardView cvAegis,
      MyCardView cvSentry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSentryBindAegis = btnSentryBindAegis;
    this.cvAegis = cvAegis;
    this.cvSentry = cvSentry;
  }

  @NonNull
  public static FragmentSentryBindAegisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSentryBindAegisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; true adds the root to
    // that parent.
    return ViewDataBinding.<FragmentSentryBindAegisBinding>inflateInternal(inflater, R.layout.fragment_sentry_bind_aegis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSentryBindAegisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSentryBindAegisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentSentryBindAegisBinding>inflateInternal(inflater, R.layout.fragment_sentry_bind_aegis, null, false, component);
  }

  public static FragmentSentryBindAegisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSentryBindAegisBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for a view from
    // fragment_sentry_bind_aegis.
    return (FragmentSentryBindAegisBinding)bind(component, view, R.layout.fragment_sentry_bind_aegis);
  }
}
