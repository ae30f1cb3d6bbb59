/*
 * Gives typed access to the views of the fragment_fingerprint_bind layout: two buttons, a text
 * view, a recycler view, a linear layout and a relative layout. Callers get an instance only
 * through the static inflate or bind methods. All of them hand R.layout.fragment_fingerprint_bind
 * to the data-binding library, which builds the concrete subclass that fills these fields. The
 * class declares no bindable variables, so fragment code uses it purely as a holder of view
 * references.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.compsentry.R;

public abstract class FragmentFingerprintBindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeviceUnbind;

  @NonNull
  public final Button btnSelectAegis;

  @NonNull
  public final TextView cvUnBindSentry;

  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final LinearLayout llBindAegis;

  @NonNull
  public final RelativeLayout rlUnbind;

  /**
   * Receives views the subclass has already located and keeps them in final fields; the two Button
   * parameters share a type, so swapping their order would still compile but would wire
   * btnDeviceUnbind and btnSelectAegis to each other's view.
   */
  protected FragmentFingerprintBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeviceUnbind,
      Button btnSelectAegis,
      TextView cvUnBindSentry,
      RecyclerView deviceRecycler,
      LinearLayout llBindAegis,
      RelativeLayout rlUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceUnbind = btnDeviceUnbind;
    this.btnSelectAegis = btnSelectAegis;
    this.cvUnBindSentry = cvUnBindSentry;
    this.deviceRecycler = deviceRecycler;
    this.llBindAegis = llBindAegis;
    this.rlUnbind = rlUnbind;
  }

  @NonNull
  public static FragmentFingerprintBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default binding component; with attachToRoot false the parent is used
    // only to build layout parameters, which is standard LayoutInflater behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The two four-argument inflate paths end in this call or the root-less one below, so the
    // layout resource named here decides which view hierarchy and which subclass come back.
    return ViewDataBinding.<FragmentFingerprintBindBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent and gets no
    // layout parameters from a container.
    return ViewDataBinding.<FragmentFingerprintBindBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_bind, null, false, component);
  }

  public static FragmentFingerprintBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the cast holds only when the view was
    // inflated from fragment_fingerprint_bind, because the layout id picks the subclass the
    // library creates.
    return (FragmentFingerprintBindBinding)bind(component, view, R.layout.fragment_fingerprint_bind);
  }
}
