/*
 * Gives typed access to the views of the fragment_aibox_ipc_init layout. The inflate overloads
 * create that layout, and the bind overloads wrap a view that is already inflated. Every path
 * returns an instance whose four public final fields point at the layout's next button, device
 * image, title view and how-to text. Overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one. A
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compadddevice.R;

public abstract class FragmentAiboxIpcInitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComInitNext;
  @NonNull
  public final ImageView deviceIv;
  @NonNull
  public final TitleTextView titleTextView;
  @NonNull
  public final TextView tvHowToInit;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and the base class sizes
   * its listener storage from it. The view arguments must already be resolved from the inflated
   * tree.
   */
  protected FragmentAiboxIpcInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComInitNext, ImageView deviceIv, TitleTextView titleTextView, TextView tvHowToInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComInitNext = btnComInitNext;
    this.deviceIv = deviceIv;
    this.titleTextView = titleTextView;
    this.tvHowToInit = tvHowToInit;
  }

  @NonNull
  public static FragmentAiboxIpcInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. A null root leaves it unattached
    // and gives it no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxIpcInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which builds the concrete
    // binding for this layout id, and returns it already typed.
    return ViewDataBinding.<FragmentAiboxIpcInitBinding>inflateInternal(inflater, R.layout.fragment_aibox_ipc_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAiboxIpcInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiboxIpcInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view stays detached and gets no parent layout params.
    return ViewDataBinding.<FragmentAiboxIpcInitBinding>inflateInternal(inflater, R.layout.fragment_aibox_ipc_init, null, false, component);
  }

  public static FragmentAiboxIpcInitBinding bind(@NonNull View view) {
    // Use this when the view came from elsewhere, for example inflated without data binding. The
    // lookup is keyed by this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiboxIpcInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup producing a binding for fragment_aibox_ipc_init. That is why
    // the view passed in should be the root of that layout.
    return (FragmentAiboxIpcInitBinding)bind(component, view, R.layout.fragment_aibox_ipc_init);
  }
}
