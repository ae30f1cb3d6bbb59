/*
 * Builds the fragment_home_about binding from an inflated view tree. A static table maps each view
 * id to a slot, and mapBindings walks the tree once to fill a 12-slot array. The constructor then
 * hands those slots to the typed fields of the parent class. One long of dirty bits, guarded by
 * the instance lock, records whether a rebind is pending. The layout has no variables, so
 * executeBindings only clears it.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class FragmentHomeAboutBindingImpl extends FragmentHomeAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take slots 1 to 11 and the array needs 12
        // entries. A new view with an id needs a new slot here, a larger size in the constructor
        // and a new argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvAboutVersion, 2);
        sViewsWithIds.put(R.id.csiService, 3);
        sViewsWithIds.put(R.id.csiEmail, 4);
        sViewsWithIds.put(R.id.csiUpdateLog, 5);
        sViewsWithIds.put(R.id.csiFAQ, 6);
        sViewsWithIds.put(R.id.ivFacebook, 7);
        sViewsWithIds.put(R.id.ivTwitter, 8);
        sViewsWithIds.put(R.id.ivYoutobe, 9);
        sViewsWithIds.put(R.id.ivInstagram, 10);
        sViewsWithIds.put(R.id.tvWebsiteRight, 11);
    }
    /**
     * The ScrollView root fills slot 0. It is not in the id table, so it is kept here privately
     * rather than as a public field.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHomeAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // csiEmail comes first but reads slot 4, because R.id.csiEmail maps to 4.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the root's plain tag. setRootTag then ties this binding to root so a later lookup
        // on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it schedules starts from a fully built object. The field
        // initializer has already set mDirtyFlags to all ones, and this call narrows it to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts executeBindings for later instead of running it now, so several calls before the
        // next pass collapse into one.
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
        // Accepts any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no observable fields are registered, since the local field count
        // is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            // Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
