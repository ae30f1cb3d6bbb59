/*
 * Gives typed access to the views of the fragment_fingerprint_open_or_close_aegis layout: an open
 * button, a close button and two MyCardView cards. Every inflate and bind overload passes this
 * layout resource to the data-binding library. The library builds the concrete subclass, which
 * locates the views and passes them to the constructor here. No variables are bound, so the class
 * only carries view references.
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

public abstract class FragmentFingerprintOpenOrCloseAegisBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final MyCardView cvAegis;

  @NonNull
  public final MyCardView cvSentry;

  /**
   * The view parameters come in alphabetical name order, not in slot order, so the subclass passes
   * slot 4 as btnClose and slot 1 as cvSentry; the two Buttons share a type and so do the two
   * cards, so a swapped argument would compile without complaint.
   */
  protected FragmentFingerprintOpenOrCloseAegisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Button btnOpen,
      MyCardView cvAegis,
      MyCardView cvSentry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.cvAegis = cvAegis;
    this.cvSentry = cvSentry;
  }

  @NonNull
  public static FragmentFingerprintOpenOrCloseAegisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintOpenOrCloseAegisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only shapes layout parameters.
    return ViewDataBinding.<FragmentFingerprintOpenOrCloseAegisBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_open_or_close_aegis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintOpenOrCloseAegisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintOpenOrCloseAegisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent at all.
    return ViewDataBinding.<FragmentFingerprintOpenOrCloseAegisBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_open_or_close_aegis, null, false, component);
  }

  public static FragmentFingerprintOpenOrCloseAegisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintOpenOrCloseAegisBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only for a view from
    // fragment_fingerprint_open_or_close_aegis.
    return (FragmentFingerprintOpenOrCloseAegisBinding)bind(component, view, R.layout.fragment_fingerprint_open_or_close_aegis);
  }
}
