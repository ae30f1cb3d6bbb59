/*
 * Concrete binding for the reply-voice layout. mapBindings fills ten slots: two unnamed layouts at
 * 0 and 1, and eight named views at 2 to 9 taken from the id table. The constructor passes the
 * named views up in the base class's parameter order. No variables or observed fields exist, so
 * the dirty-flag cycle only records that one pass is pending and then clears it.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentCommonReplyVoiceBindingImpl extends FragmentCommonReplyVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because 0 and 1 hold the FrameLayout root and an inner LinearLayout.
        // Neither has an entry here, and both are kept in private fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentPanel, 2);
        sViewsWithIds.put(R.id.tvCommonReplyVoiceTitle, 3);
        sViewsWithIds.put(R.id.rgCommonReplyVoiceStatusSwitch, 4);
        sViewsWithIds.put(R.id.rbtCommonReplyVoicePlay, 5);
        sViewsWithIds.put(R.id.rbtCommonReplyVoiceMute, 6);
        sViewsWithIds.put(R.id.tvCommonReplyVoiceDesc, 7);
        sViewsWithIds.put(R.id.rcvDoorbellReplyVoiceList, 8);
        sViewsWithIds.put(R.id.btCommonRelyVoiceNext, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCommonReplyVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 and 1 for the two unnamed layouts, and 2 to 9 for the table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCommonReplyVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btCommonRelyVoiceNext is slot 9 in the table and is passed first, matching the
        // first view parameter of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags used to find the root and inner layout during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a first pass.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The tracked-field count passed up is 0, so no field is observed; there is no case to
        // handle, and false reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flag under the lock. No view is updated, since the layout has no
            // expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
