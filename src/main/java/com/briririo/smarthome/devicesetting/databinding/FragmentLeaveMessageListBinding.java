/*
 * Holds direct references to the seven views of the fragment_leave_message_list layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to its deprecated sibling. That sibling supplies the layout id to the base class.
 * Callers get back this abstract type, and the concrete instance comes from the data binding
 * framework.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

/**
 * Every field is final and set once in the constructor, so a binding points at the same views for
 * its whole life. No bindable variables are declared here.
 */
public abstract class FragmentLeaveMessageListBinding extends ViewDataBinding {
  @NonNull
  public final Button btCommonRelyVoiceNext;

  @NonNull
  public final RadioButton rbtCommonReplyVoiceMute;

  @NonNull
  public final RadioButton rbtCommonReplyVoicePlay;

  @NonNull
  public final RecyclerView rcvDoorbellReplyVoiceNoAnswerList;

  @NonNull
  public final TextView tvCommonReplyVoiceAdd;

  @NonNull
  public final TextView tvCommonReplyVoiceDesc;

  @NonNull
  public final TitleTextView tvCommonReplyVoiceTitle;

  /**
   * The views arrive already resolved by the subclass, and _localFieldCount is handed to the base
   * class unchanged.
   */
  protected FragmentLeaveMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommonRelyVoiceNext, RadioButton rbtCommonReplyVoiceMute,
      RadioButton rbtCommonReplyVoicePlay, RecyclerView rcvDoorbellReplyVoiceNoAnswerList,
      TextView tvCommonReplyVoiceAdd, TextView tvCommonReplyVoiceDesc,
      TitleTextView tvCommonReplyVoiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommonRelyVoiceNext = btCommonRelyVoiceNext;
    this.rbtCommonReplyVoiceMute = rbtCommonReplyVoiceMute;
    this.rbtCommonReplyVoicePlay = rbtCommonReplyVoicePlay;
    this.rcvDoorbellReplyVoiceNoAnswerList = rcvDoorbellReplyVoiceNoAnswerList;
    this.tvCommonReplyVoiceAdd = tvCommonReplyVoiceAdd;
    this.tvCommonReplyVoiceDesc = tvCommonReplyVoiceDesc;
    this.tvCommonReplyVoiceTitle = tvCommonReplyVoiceTitle;
  }

  @NonNull
  public static FragmentLeaveMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return ViewDataBinding.<FragmentLeaveMessageListBinding>inflateInternal(inflater, R.layout.fragment_leave_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaveMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root has no parent and the caller
    // must add it.
    return ViewDataBinding.<FragmentLeaveMessageListBinding>inflateInternal(inflater, R.layout.fragment_leave_message_list, null, false, component);
  }

  public static FragmentLeaveMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveMessageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this view against the given layout id, and the cast
    // assumes the view was inflated from fragment_leave_message_list.
    return (FragmentLeaveMessageListBinding)bind(component, view, R.layout.fragment_leave_message_list);
  }
}
