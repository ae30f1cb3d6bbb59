/*
 * Builds the reply-voice row binding. The library maps the tree into nine slots, and the private
 * constructor passes each slot to the base class field in the parameter order the base constructor
 * declares. Slot 0 goes straight into slItemDoorbellReplyVoiceListContainer, so this class keeps
 * no separate root field. No variables are declared, so the rebind cycle only sets and clears one
 * dirty bit.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the item_doorbell_reply_voice_list layout: slot 0 is its root, the views with an id follow.
 */
public class ItemDoorbellReplyVoiceListBindingImpl extends ItemDoorbellReplyVoiceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 must match the indexes read below; e.g. the play icon is stored at 7 and read
    // as bindings[7], first in the super call.
    sViewsWithIds.put(R.id.ivItemDoorbellReplyVoiceListPlay, 7);
    sViewsWithIds.put(R.id.ivItemDoorbellReplyVoiceListSelect, 2);
    sViewsWithIds.put(R.id.llItemDoorbellReplyVoiceContent, 1);
    sViewsWithIds.put(R.id.llItemDoorbellReplyVoiceListPlay, 4);
    sViewsWithIds.put(R.id.tvItemDoorbellReplyVoiceListLen, 6);
    sViewsWithIds.put(R.id.tvItemDoorbellReplyVoiceListName, 3);
    sViewsWithIds.put(R.id.tvItemDoorbellReplyVoiceListSwipeDelete, 8);
    sViewsWithIds.put(R.id.wvItemDoorbellReplyVoiceListPlayAnim, 5);
  }
  // views

  public ItemDoorbellReplyVoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight mapped ids; the root needs no entry because it always fills
    // slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemDoorbellReplyVoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose type in the layout differs from its cast here fails with a ClassCastException
    // at inflation.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (com.briririo.smarthome.base.wiget.swipeview.SwipeLayout) bindings[0]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[8]
      , (com.briririo.smarthome.base.wiget.AudioWaveView) bindings[5]
      );
    // The root is reached through the inherited field, so its mapping tag is cleared there.
    this.slItemDoorbellReplyVoiceListContainer.setTag(null);
    setRootTag(root);
    // Marks the row pending so the first frame runs executeBindings, which has nothing to write
    // here.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reports true for every id, though no variable exists to store it.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Only resets the flags; with no variables there is no view update to perform.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
