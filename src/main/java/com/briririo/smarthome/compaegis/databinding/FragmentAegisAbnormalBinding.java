/*
 * Base binding type for the fragment_aegis_abnormal layout. It holds public final references to a
 * start button and two TitleTextView reason views, and offers static factories. The inflate
 * overloads build the layout fresh, and bind wraps a view that is already inflated. The shorter
 * overloads pass DataBindingUtil's default component on to the deprecated ones, which do the work
 * through ViewDataBinding.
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

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisAbnormalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCalibrateStart;

  @NonNull
  public final TitleTextView tvReason1;

  @NonNull
  public final TitleTextView tvReason2;

  /**
   * The parameters come in name order, not layout order, so a subclass must pass each view to its
   * named parameter rather than by its slot index.
   */
  protected FragmentAegisAbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCalibrateStart,
      TitleTextView tvReason1,
      TitleTextView tvReason2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrateStart = btnCalibrateStart;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
  }

  @NonNull
  public static FragmentAegisAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload so that every inflate path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAegisAbnormalBinding>inflateInternal(inflater, R.layout.fragment_aegis_abnormal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAegisAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAegisAbnormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that takes no layout params
    // from a parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentAegisAbnormalBinding>inflateInternal(inflater, R.layout.fragment_aegis_abnormal, null, false, component);
  }

  public static FragmentAegisAbnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAegisAbnormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The result is then
    // cast back to this type, which assumes the view came from fragment_aegis_abnormal.
    return (FragmentAegisAbnormalBinding)bind(component, view, R.layout.fragment_aegis_abnormal);
  }
}
