/*
 * Concrete binding for fragment_common_event_list_new. It walks the inflated tree once, fills an
 * 18-slot array with the views it needs, and passes them to the abstract parent in the parent
 * constructor's order. The layout declares no variables or expressions, so the rebind cycle is
 * bookkeeping only. invalidateAll sets a dirty bit and schedules a rebind, executeBindings clears
 * the bits, and hasPendingBindings reports whether any bit is still set.
 */
package com.briririo.smarthome.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.event.R;

public class FragmentCommonEventListNewBindingImpl extends FragmentCommonEventListNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry, so
     * mapBindings fills them from the views' binding tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.csGsyCommonEventListCloudPlayBackVideoPlayer, 2);
        sViewsWithIds.put(R.id.flCommonLocalCloudPlayBackPlayWayContainer, 3);
        sViewsWithIds.put(R.id.tvCommonCurrentVideoPlayWay, 4);
        sViewsWithIds.put(R.id.llCommonVideoPlayWayList, 5);
        sViewsWithIds.put(R.id.tvCommonVideoLocalPlayWay, 6);
        sViewsWithIds.put(R.id.tvCommonVideoCloudPlayWay, 7);
        sViewsWithIds.put(R.id.tvCommonVideoResolution2kDividerLine, 8);
        sViewsWithIds.put(R.id.pfvCommonEventCenterEventListNewRefreshContainer, 9);
        sViewsWithIds.put(R.id.rcvCommonEventCenterEventListNewEventContainer, 10);
        sViewsWithIds.put(R.id.llCommonEventCenterEventListNewNoDataContainer, 11);
        sViewsWithIds.put(R.id.ivCommonEventCenterEventListNewNoData, 12);
        sViewsWithIds.put(R.id.tvCommonEventCenterEventListNewNoDataTips, 13);
        sViewsWithIds.put(R.id.rlCommonEventCenterEventListNewClickGuideContainer, 14);
        sViewsWithIds.put(R.id.ivCommonEventCenterEventListClickIcon, 15);
        sViewsWithIds.put(R.id.tvCommonEventCenterEventListClickTip, 16);
        sViewsWithIds.put(R.id.tvCommonEventCenterEventListClickTipClose, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCommonEventListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 18, one past the highest slot (17). A slot stays null if its view is
        // absent from the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCommonEventListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This slot order is what ties each cast view to its matching parent field. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.ListGSYVideoPlayerView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags on the two tag-mapped views so View.getTag is free for app code.
        // setRootTag then records this binding on the root so a later bind can find it.
        this.flCommonEventListLocalPlayBackVideoContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind pass, which writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines. Any nonzero value counts as pending.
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
        // No observable objects are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flags is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
