/*
 * Binds a layout made of a button, a frame, an image and a title view. The constructor maps the
 * inflated tree into five slots, passes four views to the base class and calls invalidateAll, so
 * the first executeBindings pass puts one click listener on the button. That listener routes back
 * into _internalCallbackOnClick, which reads the current click proxy at tap time and calls next()
 * on it. State is shared through mDirtyFlags under the instance lock: invalidateAll assigns bit
 * 0x4, setClick ORs in bit 0x2, and executeBindings takes and clears the bits but acts only on
 * 0x4.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

/**
 * Implements OnClickListener.Listener so the listener built with this instance calls back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentNetworkConfigStep1BindingImpl extends FragmentNetworkConfigStep1Binding implements com.briririo.smarthome.devicesetting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots in the bindings array; slots 0
     * and 1 come from the layout's own binding tags, so these start at 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.flDoorIcon, 3);
        sViewsWithIds.put(R.id.ivPowerUpIcon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentNetworkConfigStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the button at 1, and the three id-only views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNetworkConfigStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange never has a field to
        // act on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            );
        // The tag used to find this view while mapping is not needed once the reference is stored.
        this.btnAddBleStep1Next.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.briririo.smarthome.devicesetting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-refresh bit.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the vm and click ids; a value of the wrong class for either id
        // throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.briririo.smarthome.devicesetting.network.ConfigStep1ViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.briririo.smarthome.devicesetting.network.ConfigStep1Fragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep1ViewModel Vm) {
        // The view model is stored but sets no dirty bit and requests no rebind, since nothing in
        // executeBindings reads it.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable com.briririo.smarthome.devicesetting.network.ConfigStep1Fragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the click property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.click);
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
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.devicesetting.network.ConfigStep1Fragment.ClickProxy click = mClick;

        // Bit 0x4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation; setClick alone sets 0x2 and changes nothing here, because
        // the listener reads mClick when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAddBleStep1Next.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.briririo.smarthome.devicesetting.network.ConfigStep1Fragment.ClickProxy click = mClick;


        // mClick is read into a local once so one read serves both the check and the call; with no
        // proxy set, the tap is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.next();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
