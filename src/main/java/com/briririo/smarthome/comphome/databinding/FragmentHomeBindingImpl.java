/*
 * Builds the fragment_home binding from an inflated view tree. A static table maps fifteen view
 * ids to slots 1 to 15, and mapBindings walks the tree once to fill a 16-slot array, with slot 0
 * holding the root. The private constructor passes those slots to the parent's typed fields. One
 * long of dirty bits under the instance lock tracks rebinds: invalidateAll sets it and schedules a
 * pass, and executeBindings clears it. No variables or observable fields exist, so that pass
 * changes nothing on the views.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot indexes into the array from mapBindings. Each must be unique and
        // below 16, the size passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHomeBannerContainer, 1);
        sViewsWithIds.put(R.id.bannerView, 2);
        sViewsWithIds.put(R.id.tvDeviceName, 3);
        sViewsWithIds.put(R.id.indicatorView, 4);
        sViewsWithIds.put(R.id.llHomeDeviceEmptyContainer, 5);
        sViewsWithIds.put(R.id.llHomeCommonContainer, 6);
        sViewsWithIds.put(R.id.flHomeSceneContainer, 7);
        sViewsWithIds.put(R.id.layoutHomeCommonScene, 8);
        sViewsWithIds.put(R.id.rlHomeSecuritySubContainer, 9);
        sViewsWithIds.put(R.id.rvHomeCommonSubSystem, 10);
        sViewsWithIds.put(R.id.rlHomeCustomSubContainer, 11);
        sViewsWithIds.put(R.id.rvHomeCommonSubCustom, 12);
        sViewsWithIds.put(R.id.layoutHomeCommonAssist, 13);
        sViewsWithIds.put(R.id.tvHomeDeviceList, 14);
        sViewsWithIds.put(R.id.rvHomeDevicesList, 15);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this() delegates, so the array is complete before any field is
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root SwipeRefreshLayout fills slot 0 and is passed as swipeContainer, so no separate
        // private root field is kept. For example, bannerView reads slot 2 because R.id.bannerView
        // maps to 2.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.zhpan.indicator.IndicatorView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Ties this binding to root so a later lookup on that view finds it. It is done before
        // invalidateAll, so the scheduled pass sees a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Any nonzero value means a rebind is pending.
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
        // Accepts every variable id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no observable field was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind; there are no expressions to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
