/*
 * Concrete binding for fragment_aibox_wifi_config. The constructor runs mapBindings once to fill a
 * ten-slot array, with the ScrollView root in slot 0 and the nine views with ids in the slots from
 * sViewsWithIds. It then casts each slot to its type for the parent constructor and keeps the root
 * privately. The layout has no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, read and clear one dirty flag.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

public class FragmentAiboxWifiConfigBindingImpl extends FragmentAiboxWifiConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives slots 1 to 9 to the views with ids. Adding a view would need a new slot here, a larger
    // array size and a matching constructor cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clWiFiInputContainer, 1);
    sViewsWithIds.put(R.id.titleTextView, 2);
    sViewsWithIds.put(R.id.flWiFiInputIcon, 3);
    sViewsWithIds.put(R.id.llWiFiInputWiFi, 4);
    sViewsWithIds.put(R.id.ciWifiSSID, 5);
    sViewsWithIds.put(R.id.tvSkipToWifiList, 6);
    sViewsWithIds.put(R.id.ciWifiPassword, 7);
    sViewsWithIds.put(R.id.btWifiNext, 8);
    sViewsWithIds.put(R.id.tvSkip, 9);
  }
  /**
   * Starts at -1 with every bit set, so a pending rebind is reported before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentAiboxWifiConfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 10 slots: the root plus nine views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAiboxWifiConfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order. For example, btWifiNext comes
    // from slot 8 and ciWifiSSID from slot 5. The cast to Button for slot 6 must match the
    // tvSkipToWifiList view in the layout.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (com.briririo.smarthome.base.wiget.CardViewCommonItem) bindings[7]
        , (com.briririo.smarthome.base.wiget.CardViewCommonItem) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[6]
        );
    // The root is kept only here and is not among the public fields.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's layout marker tag so setRootTag can record this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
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
      // Returns true until executeBindings has run, and again after each invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Does not store the value and returns true for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, there is never anything to react to.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so clearing the flag is the whole rebind.
        mDirtyFlags = 0;
    }
  }
}
