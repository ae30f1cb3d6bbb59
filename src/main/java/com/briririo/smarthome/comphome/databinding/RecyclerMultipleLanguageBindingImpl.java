/*
 * Shows one MultipleLanguageModel. setBean or setVariable(BR.bean) stores it, raises dirty flag
 * 0x1 and requests a rebind. executeBindings then copies and clears the flags under the lock and
 * reads language, languageTranslate and isSelect. It writes them to the two text views and to the
 * check icon's visibility. No child is looked up by id: mapBindings fills a four-slot array, with
 * the root in slot 0 and the bound views in slots 1 to 3.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.BR;

/**
 * Binds a MultipleLanguageModel: the language's own name, its name in the app's language, and the
 * check mark shown only for the selected one.
 */
public class RecyclerMultipleLanguageBindingImpl extends RecyclerMultipleLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table is null rather than empty, because no child here is found by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public RecyclerMultipleLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerMultipleLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass starts from flag 0x2, so the row shows the defaults, or the bean if it is
        // set before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags. Since both checks in executeBindings test 0x3, either
                // bit rewrites all three views.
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
        if (BR.bean == variableId) {
            setBean((com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel) variable);
        }
        else {
            // Other ids are not applied, and the method returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is ORed in, so an earlier invalidateAll flag is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // This only schedules a pass. A caller that needs the views updated at once must call
        // executePendingBindings.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one lock means a setBean during this pass marks a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel Bean = this.mBean;
        java.lang.String beanLanguage = null;
        java.lang.String beanLanguageTranslate = null;
        // GONE is the default, so with a null bean or an unselected language the check icon is
        // hidden. Only isSelect true shows it.
        int beanIsSelectVisibility = View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Bean != null) {
                    // read bean.language
                    beanLanguage = Bean.getLanguage();
                    // read bean.languageTranslate
                    beanLanguageTranslate = Bean.getLanguageTranslate();
                    // read bean.isSelect ? View.VISIBLE : View.GONE
                    beanIsSelectVisibility = Bean.isSelect() ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, both texts are set to null and the row shows no names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanLanguageTranslate);
            this.mboundView3.setVisibility(beanIsSelectVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
