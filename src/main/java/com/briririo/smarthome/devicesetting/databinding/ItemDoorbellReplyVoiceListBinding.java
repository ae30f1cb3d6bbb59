/*
 * Exposes the nine id-carrying views of one reply-voice row, whose root is a SwipeLayout, as typed
 * final fields. The static inflate and bind methods all reach the library with
 * R.layout.item_doorbell_reply_voice_list, and the library returns the concrete subclass. That
 * subclass fills these fields once through the protected constructor. No variables are declared,
 * so callers set text, images and click handling on the views directly.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.AudioWaveView;
import com.briririo.smarthome.base.wiget.swipeview.SwipeLayout;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binding for the item_doorbell_reply_voice_list layout, with the views that carry an id.
 */
public abstract class ItemDoorbellReplyVoiceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemDoorbellReplyVoiceListPlay;

  @NonNull
  public final ImageView ivItemDoorbellReplyVoiceListSelect;

  @NonNull
  public final LinearLayout llItemDoorbellReplyVoiceContent;

  @NonNull
  public final LinearLayout llItemDoorbellReplyVoiceListPlay;

  /**
   * This field holds the row's root view itself, taken from slot 0, not a child found by id.
   */
  @NonNull
  public final SwipeLayout slItemDoorbellReplyVoiceListContainer;

  @NonNull
  public final TextView tvItemDoorbellReplyVoiceListLen;

  @NonNull
  public final TextView tvItemDoorbellReplyVoiceListName;

  @NonNull
  public final TextView tvItemDoorbellReplyVoiceListSwipeDelete;

  /**
   * AudioWaveView is an app widget; the binding only holds the reference and never starts or stops
   * it.
   */
  @NonNull
  public final AudioWaveView wvItemDoorbellReplyVoiceListPlayAnim;

  /**
   * Parameters arrive in field order, which differs from the slot order the subclass reads them
   * in; the constructor only stores them.
   */
  protected ItemDoorbellReplyVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemDoorbellReplyVoiceListPlay,
      ImageView ivItemDoorbellReplyVoiceListSelect,
      LinearLayout llItemDoorbellReplyVoiceContent,
      LinearLayout llItemDoorbellReplyVoiceListPlay,
      SwipeLayout slItemDoorbellReplyVoiceListContainer,
      TextView tvItemDoorbellReplyVoiceListLen,
      TextView tvItemDoorbellReplyVoiceListName,
      TextView tvItemDoorbellReplyVoiceListSwipeDelete,
      AudioWaveView wvItemDoorbellReplyVoiceListPlayAnim) {
    // _localFieldCount is 0 from the subclass, since no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemDoorbellReplyVoiceListPlay = ivItemDoorbellReplyVoiceListPlay;
    this.ivItemDoorbellReplyVoiceListSelect = ivItemDoorbellReplyVoiceListSelect;
    this.llItemDoorbellReplyVoiceContent = llItemDoorbellReplyVoiceContent;
    this.llItemDoorbellReplyVoiceListPlay = llItemDoorbellReplyVoiceListPlay;
    this.slItemDoorbellReplyVoiceListContainer = slItemDoorbellReplyVoiceListContainer;
    this.tvItemDoorbellReplyVoiceListLen = tvItemDoorbellReplyVoiceListLen;
    this.tvItemDoorbellReplyVoiceListName = tvItemDoorbellReplyVoiceListName;
    this.tvItemDoorbellReplyVoiceListSwipeDelete = tvItemDoorbellReplyVoiceListSwipeDelete;
    this.wvItemDoorbellReplyVoiceListPlayAnim = wvItemDoorbellReplyVoiceListPlayAnim;
  }

  @NonNull
  public static ItemDoorbellReplyVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoorbellReplyVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component reaches the library unchanged and may be null.
    return ViewDataBinding.<ItemDoorbellReplyVoiceListBinding>inflateInternal(inflater, R.layout.item_doorbell_reply_voice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoorbellReplyVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoorbellReplyVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<ItemDoorbellReplyVoiceListBinding>inflateInternal(inflater, R.layout.item_doorbell_reply_voice_list, null, false, component);
  }

  public static ItemDoorbellReplyVoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoorbellReplyVoiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of item_doorbell_reply_voice_list.
    return (ItemDoorbellReplyVoiceListBinding)bind(component, view, R.layout.item_doorbell_reply_voice_list);
  }
}
