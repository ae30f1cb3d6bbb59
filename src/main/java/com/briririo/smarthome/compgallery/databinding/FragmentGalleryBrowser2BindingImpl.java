/*
 * Concrete binding for fragment_gallery_browser2. A static table gives each view with an id a
 * slot, mapBindings walks the inflated tree to fill an array of those slots, and the constructor
 * hands the slots to FragmentGalleryBrowser2Binding in its parameter order. The layout has no
 * variables or expressions, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings just clears that flag.
 */
package com.briririo.smarthome.compgallery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.briririo.smarthome.compgallery.R;

public class FragmentGalleryBrowser2BindingImpl extends FragmentGalleryBrowser2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use slots 1 through 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flGalleryBrowserContent, 1);
        sViewsWithIds.put(R.id.vpGalleryBrowser, 2);
        sViewsWithIds.put(R.id.llPlayBar, 3);
        sViewsWithIds.put(R.id.ivPlayBarStatus, 4);
        sViewsWithIds.put(R.id.tvCurrentPosition, 5);
        sViewsWithIds.put(R.id.sbPlayProgress, 6);
        sViewsWithIds.put(R.id.tvTotalDuration, 7);
        sViewsWithIds.put(R.id.ivPlayBarFullScreen, 8);
        sViewsWithIds.put(R.id.rlGalleryBrowserBar, 9);
        sViewsWithIds.put(R.id.ivGalleryBrowserBack, 10);
        sViewsWithIds.put(R.id.ivGalleryBrowserShare, 11);
        sViewsWithIds.put(R.id.viewTriangle, 12);
        sViewsWithIds.put(R.id.ivGalleryBrowserDelete, 13);
        sViewsWithIds.put(R.id.llGalleryShareContent, 14);
        sViewsWithIds.put(R.id.ivShareFaceBook, 15);
        sViewsWithIds.put(R.id.ivShareYoutube, 16);
        sViewsWithIds.put(R.id.ivShareTwitter, 17);
        sViewsWithIds.put(R.id.ivShareInstagram, 18);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGalleryBrowser2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root in slot 0 plus the 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBrowser2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass constructor lists its parameters, not in slot
        // order; for example, slot 10 goes to ivGalleryBrowserBack and slot 13 to
        // ivGalleryBrowserDelete.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[9]
            , (SeekBar) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[12]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then ties this binding to the root so it
        // can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones after the
        // super constructor returned; invalidateAll replaces that value with 0x1 and requests a
        // rebind.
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
            // Any nonzero flag, including the initial all-ones value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, the value is discarded, and
        // true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, running the bindings only marks them clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
