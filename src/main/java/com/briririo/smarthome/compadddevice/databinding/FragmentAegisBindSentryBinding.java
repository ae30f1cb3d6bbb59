/*
 * Holds the button and the two MyCardView views with ids in fragment_aegis_bind_sentry, and
 * provides the factories that produce a binding for that layout. All inflate overloads pass
 * R.layout.fragment_aegis_bind_sentry to ViewDataBinding.inflateInternal. Both bind overloads pass
 * the same id to the base bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor just stores the views the
 * subclass found.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.MyCardView;
import com.briririo.smarthome.compadddevice.R;

/**
 * Binding for fragment_aegis_bind_sentry. Each public field is a view with an id in that layout; the subclass fills
 * them from the mapped bindings array.
 */
public abstract class FragmentAegisBindSentryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAegisBindSentry;
  @NonNull
  public final MyCardView cvAegis;
  @NonNull
  public final MyCardView cvSentry;

  /**
   * Arguments come in alphabetical order of field name, so the button comes before both cards even
   * though it sits in the last slot of the bindings array.
   */
  protected FragmentAegisBindSentryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAegisBindSentry,
      MyCardView cvAegis,
      MyCardView cvSentry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAegisBindSentry = btnAegisBindSentry;
    this.cvAegis = cvAegis;
    this.cvSentry = cvSentry;
  }

  @NonNull
  public static FragmentAegisBindSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new view to root. With attachToRoot false,
    // root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisBindSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAegisBindSentryBinding>inflateInternal(inflater, R.layout.fragment_aegis_bind_sentry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisBindSentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisBindSentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the view is inflated detached.
    return ViewDataBinding.<FragmentAegisBindSentryBinding>inflateInternal(inflater, R.layout.fragment_aegis_bind_sentry, null, false, component);
  }

  public static FragmentAegisBindSentryBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisBindSentryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_aegis_bind_sentry.
    return (FragmentAegisBindSentryBinding)bind(component, view, R.layout.fragment_aegis_bind_sentry);
  }
}
