/*
 * Abstract binding for fragment_aibox_test_cmd that exposes its cmdLayout and imageParamSet views
 * as fields. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component. They then fall through to the deprecated overloads, which create the binding for this
 * layout id through ViewDataBinding.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaibox.R;

public abstract class FragmentAiboxTestCmdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cmdLayout;

  @NonNull
  public final ImageView imageParamSet;

  /**
   * Stores the two views the subclass located. _localFieldCount is the number of observable fields
   * it watches.
   */
  protected FragmentAiboxTestCmdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cmdLayout,
      ImageView imageParamSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmdLayout = cmdLayout;
    this.imageParamSet = imageParamSet;
  }

  @NonNull
  public static FragmentAiboxTestCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxTestCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params and receives the view only when attachToRoot is true.
    return ViewDataBinding.<FragmentAiboxTestCmdBinding>inflateInternal(inflater, R.layout.fragment_aibox_test_cmd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiboxTestCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxTestCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view is returned unattached.
    return ViewDataBinding.<FragmentAiboxTestCmdBinding>inflateInternal(inflater, R.layout.fragment_aibox_test_cmd, null, false, component);
  }

  public static FragmentAiboxTestCmdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiboxTestCmdBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentAiboxTestCmdBinding)bind(component, view, R.layout.fragment_aibox_test_cmd);
  }
}
