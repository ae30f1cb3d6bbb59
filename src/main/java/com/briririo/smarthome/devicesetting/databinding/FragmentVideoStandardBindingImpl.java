/*
 * Implements the video standard binding. The two cards in slots 1 and 2 carry binding expressions,
 * so they are found by layout tag, while the title view in slot 3 is the only one found by id.
 * setIsVideoH264 or invalidateAll set dirty bits and request a rebind. executeBindings then takes
 * a copy of the bits under the lock, passes the raw value to the H264 card and its negation to the
 * H265 card through the cardBackgroundColor adapter.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class FragmentVideoStandardBindingImpl extends FragmentVideoStandardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title view needs an id mapping; the root and both cards are reached through
        // their binding tags.
        sViewsWithIds.put(R.id.titleTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two cards and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVideoStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing these tags removes the markers that were used while mapping.
        this.mcvH264.setTag(null);
        this.mcvH265.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 belongs to isVideoH264; executeBindings
                // reacts to either through the mask 0x3.
                mDirtyFlags = 0x2L;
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
        if (BR.isVideoH264 == variableId) {
            setIsVideoH264((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideoH264(@Nullable Boolean IsVideoH264) {
        this.mIsVideoH264 = IsVideoH264;
        synchronized(this) {
            // Marks only the variable bit, notifies listeners of isVideoH264, then schedules the
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVideoH264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoH264 = mIsVideoH264;
        boolean mlessBoolToAndroidxDatabindingViewDataBindingSafeUnboxIsVideoH2641 = false;

        // safeUnbox maps null to false, so a null value gives true after negation. Example: true
        // gives false for the H265 card; null gives true for the H265 card while the H264 card
        // receives null itself.
        if ((dirtyFlags & 0x3L) != 0) {

            // read !androidx.databinding.ViewDataBinding.safeUnbox(isVideoH264)
            mlessBoolToAndroidxDatabindingViewDataBindingSafeUnboxIsVideoH2641 = !androidx.databinding.ViewDataBinding.safeUnbox(isVideoH264);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The H264 card gets the boxed value unchanged, null included, whereas the H265 card
            // always gets a non-null Boolean from the autoboxed negation.
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvH264, isVideoH264);
            com.briririo.smarthome.devicesetting.binding_adapter.MyCardViewBindingAdapterKt.cardBackgroundColor(this.mcvH265, mlessBoolToAndroidxDatabindingViewDataBindingSafeUnboxIsVideoH2641);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
