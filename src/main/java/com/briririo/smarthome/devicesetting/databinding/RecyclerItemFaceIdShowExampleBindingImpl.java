/*
 * Builds the face example row binding. The library maps the inflated tree into seven slots: the
 * root LinearLayout at 0 and the six id-carrying views at 1 to 6. The private constructor passes
 * slots 1 to 6 in sequence to the superclass constructor. The layout declares no variables, so the
 * rebind methods only keep the dirty flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the recycler_item_face_id_show_example layout: slot 0 is its root, the views with an id follow.
 */
public class RecyclerItemFaceIdShowExampleBindingImpl extends RecyclerItemFaceIdShowExampleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Here the slot numbers follow the superclass parameter order, so bindings[1] to bindings[6]
    // are passed in sequence; changing one number needs the matching cast below changed too.
    sViewsWithIds.put(R.id.clFace, 1);
    sViewsWithIds.put(R.id.clShowFace, 2);
    sViewsWithIds.put(R.id.ivFace, 3);
    sViewsWithIds.put(R.id.ivFaceFlag, 4);
    sViewsWithIds.put(R.id.tvFaceType, 5);
    sViewsWithIds.put(R.id.tvShowFace, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RecyclerItemFaceIdShowExampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RecyclerItemFaceIdShowExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the widget types in the layout; a changed type fails here with a
    // ClassCastException at inflation.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the library used to find the root, leaving it free for app code.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind() on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; hasPendingBindings reports true until executeBindings clears
        // it.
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
    // Reports true for any id, though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Zeroing under the lock keeps a rebind requested meanwhile from being lost; no view is
        // written.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
