/*
 * Binds the gallery browser layout: a static table gives each view with an id a slot, mapBindings
 * fills a 22-slot array from the root once, and the constructor hands slots 1 to 21 to the base
 * class as typed fields. The layout has no variables or observable fields, so binding only tracks
 * a dirty flag: invalidateAll marks it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.briririo.smarthome.compgallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compgallery.R;

public class FragmentGalleryBrowserBindingImpl extends FragmentGalleryBrowserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the bindings indices cast in the private constructor; slot 0 is
        // the root, which needs no entry here.
        sViewsWithIds.put(R.id.flGalleryBrowserContent, 1);
        sViewsWithIds.put(R.id.ivGalleryBrowserBack, 2);
        sViewsWithIds.put(R.id.ivGalleryBrowserDelete, 3);
        sViewsWithIds.put(R.id.ivGalleryBrowserShare, 4);
        sViewsWithIds.put(R.id.ivGalleryVideoPlay, 5);
        sViewsWithIds.put(R.id.ivPlayBarFullScreen, 6);
        sViewsWithIds.put(R.id.ivPlayBarStatus, 7);
        sViewsWithIds.put(R.id.ivShareFaceBook, 8);
        sViewsWithIds.put(R.id.ivShareInstagram, 9);
        sViewsWithIds.put(R.id.ivShareTwitter, 10);
        sViewsWithIds.put(R.id.ivShareYoutube, 11);
        sViewsWithIds.put(R.id.llGalleryShareContent, 12);
        sViewsWithIds.put(R.id.llPlayBar, 13);
        sViewsWithIds.put(R.id.rlGalleryBrowserBar, 14);
        sViewsWithIds.put(R.id.rlVideoPlayContent, 15);
        sViewsWithIds.put(R.id.sbPlayProgress, 16);
        sViewsWithIds.put(R.id.surfaceVideoPlay, 17);
        sViewsWithIds.put(R.id.tvCurrentPosition, 18);
        sViewsWithIds.put(R.id.tvTotalDuration, 19);
        sViewsWithIds.put(R.id.viewTriangle, 20);
        sViewsWithIds.put(R.id.vpGalleryBrowser, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGalleryBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root in slot 0 plus the 21 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot in the table and each argument the base constructor's
        // parameter order; the 0 says no local observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.SeekBar) bindings[16]
            , (android.view.TextureView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing them to one flag and
        // scheduling the first pass.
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
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to hold, nothing is stored and every id reports as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag under the same lock invalidateAll
            // uses.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; this initializer runs right after the super call, before the
     * constructor body calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
