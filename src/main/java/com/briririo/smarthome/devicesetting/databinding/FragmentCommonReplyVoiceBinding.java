/*
 * Binding for R.layout.fragment_common_reply_voice that exposes eight views: a next button, a
 * scroll view, two radio buttons, a radio group, a description text, a title and a recycler list.
 * It holds no bindable values, so code changes these views directly through the final fields.
 * Every inflate and bind overload passes the layout id into ViewDataBinding. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentCommonReplyVoiceBinding extends ViewDataBinding {
  @Nullable
  public final Button btCommonRelyVoiceNext;

  @Nullable
  public final NestedScrollView contentPanel;

  @Nullable
  public final RadioButton rbtCommonReplyVoiceMute;

  @Nullable
  public final RadioButton rbtCommonReplyVoicePlay;

  @Nullable
  public final RecyclerView rcvDoorbellReplyVoiceList;

  @Nullable
  public final RadioGroup rgCommonReplyVoiceStatusSwitch;

  @Nullable
  public final TextView tvCommonReplyVoiceDesc;

  @Nullable
  public final TitleTextView tvCommonReplyVoiceTitle;

  /**
   * Takes the views in alphabetical field order rather than layout order. The subclass matches
   * each array slot to the right parameter.
   */
  protected FragmentCommonReplyVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommonRelyVoiceNext, NestedScrollView contentPanel,
      RadioButton rbtCommonReplyVoiceMute, RadioButton rbtCommonReplyVoicePlay,
      RecyclerView rcvDoorbellReplyVoiceList, RadioGroup rgCommonReplyVoiceStatusSwitch,
      TextView tvCommonReplyVoiceDesc, TitleTextView tvCommonReplyVoiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommonRelyVoiceNext = btCommonRelyVoiceNext;
    this.contentPanel = contentPanel;
    this.rbtCommonReplyVoiceMute = rbtCommonReplyVoiceMute;
    this.rbtCommonReplyVoicePlay = rbtCommonReplyVoicePlay;
    this.rcvDoorbellReplyVoiceList = rcvDoorbellReplyVoiceList;
    this.rgCommonReplyVoiceStatusSwitch = rgCommonReplyVoiceStatusSwitch;
    this.tvCommonReplyVoiceDesc = tvCommonReplyVoiceDesc;
    this.tvCommonReplyVoiceTitle = tvCommonReplyVoiceTitle;
  }

  /**
   * Inflates with the default component. With attachToRoot true the tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCommonReplyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentCommonReplyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommonReplyVoiceBinding)ViewDataBinding.<FragmentCommonReplyVoiceBinding>inflateInternal(inflater, R.layout.fragment_common_reply_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonReplyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  @Deprecated
  public static FragmentCommonReplyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCommonReplyVoiceBinding)ViewDataBinding.<FragmentCommonReplyVoiceBinding>inflateInternal(inflater, R.layout.fragment_common_reply_voice, null, false, component);
  }

  @NonNull
  public static FragmentCommonReplyVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; unlike the one-argument form, the result is
   * declared nullable.
   */
  @Deprecated
  @Nullable
  public static FragmentCommonReplyVoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCommonReplyVoiceBinding)bind(component, view, R.layout.fragment_common_reply_voice);
  }
}
