/*
 * Binds a storage-detail screen from a storage type and an AppStorageInfo. These values fill a
 * circular usage gauge, the total, available and used texts with their colors, a partition-detail
 * line and a set-default button. Each setter stores its value, sets a bit in dirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears all bits in one
 * locked step and updates only the views whose inputs changed. Bit 0x1 stands for the storage
 * type, 0x2 for the storage info and 0x8 for a full refresh, so the masks 0x9 and 0xa decide which
 * half of the work runs.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.p2p.aibox.enums.ENUM_MEMORY_CARD_PARTITION_STATUS;
import com.briririo.p2p.setting.bean.AppStorageInfo;
import com.briririo.p2p.setting.enums.ENUM_MEMORY_CARD_TYPE;
import com.briririo.smarthome.base.adapter.ViewBindAdapter;
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView2;
import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.storage.StorageManagerViewModel;

public class FragmentStorageBindingImpl extends FragmentStorageBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 21 of the bindings array; these views carry no binding
     * expressions and are found only by their id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentPanel, 7);
        sViewsWithIds.put(R.id.tvPartition, 8);
        sViewsWithIds.put(R.id.rvPartition, 9);
        sViewsWithIds.put(R.id.storageSpaceContainer, 10);
        sViewsWithIds.put(R.id.tvTotal, 11);
        sViewsWithIds.put(R.id.view_diviver0, 12);
        sViewsWithIds.put(R.id.tagAvaliable, 13);
        sViewsWithIds.put(R.id.tvAvaliable, 14);
        sViewsWithIds.put(R.id.view_diviver1, 15);
        sViewsWithIds.put(R.id.tagUsed, 16);
        sViewsWithIds.put(R.id.tvUsed, 17);
        sViewsWithIds.put(R.id.btnFormatSdCard, 18);
        sViewsWithIds.put(R.id.emptyPanel, 19);
        sViewsWithIds.put(R.id.iv_no_storage, 20);
        sViewsWithIds.put(R.id.tv_no_storage, 21);
    }

    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    private final FrameLayout rootFrame;
    /**
     * Starts as -1, but the constructor's call to invalidateAll replaces it with 0x8 before any
     * binding runs.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 22-slot array: slot 0 is the root, slots 1 to 6
     * hold views with binding expressions, and slots 7 to 21 come from sViewsWithIds.
     */
    public FragmentStorageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Hands each array slot to the base constructor, cast to the type of the matching parameter; a
     * slot paired with the wrong index or type fails with ClassCastException when the layout is
     * bound.
     */
    private FragmentStorageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] variables) {
        super(bindingComponent, view, 0
                , (CircleProgressView2) variables[5]
                , (AppCompatButton) variables[18]
                , (AppCompatButton) variables[6]
                , (ScrollView) variables[7]
                , (LinearLayout) variables[19]
                , (ImageView) variables[20]
                , (RecyclerView) variables[9]
                , (CardView) variables[10]
                , (View) variables[13]
                , (View) variables[16]
                , (TextView) variables[14]
                , (TextView) variables[3]
                , (TextView) variables[21]
                , (TextView) variables[8]
                , (TextView) variables[1]
                , (TextView) variables[11]
                , (TextView) variables[2]
                , (TextView) variables[17]
                , (TextView) variables[4]
                , (View) variables[12]
                , (View) variables[15]
        );
        // Clears the binding tags that mapBindings used to locate these views; setRootTag then
        // stores this binding on the root, and invalidateAll makes the first pass fill every view.
        this.CCPSdCard.setTag(null);
        this.btnSetDefault.setTag(null);
        this.rootFrame = (FrameLayout) variables[0];
        this.rootFrame.setTag(null);
        this.tvAvaliableDes.setTag(null);
        this.tvPartitionDetail.setTag(null);
        this.tvTotalDes.setTag(null);
        this.tvUsedDes.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.storageType == variableId) {
            setStorageType((Integer) variable);
        } else if (BR.currentStorageInfo == variableId) {
            setCurrentStorageInfo((AppStorageInfo) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((StorageManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStorageType(@Nullable Integer StorageType) {
        this.mStorageType = StorageType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storageType);
        super.requestRebind();
    }

    @Override
    public void setCurrentStorageInfo(@Nullable AppStorageInfo CurrentStorageInfo) {
        this.mCurrentStorageInfo = CurrentStorageInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentStorageInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StorageManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each field once so the whole pass works from one consistent pair of values.
        java.lang.Integer storageType = mStorageType;
        AppStorageInfo CurrentStorageInfo = mCurrentStorageInfo;
        int usedColor = 0;
        int totalColor = 0;
        int freeColor = 0;
        java.lang.String partitionDetailStr = null;
        java.lang.String used = null;
        boolean defaultStorage = false;
        int btnSetDefaultVisibility = 0;
        java.lang.String free = null;
        int used_ = 0;
        int tvPartitionDetailVisibility = 0;
        int statusMountOKVal = 0;
        int status = 0;
        boolean statusMountOK = false;
        int total_ = 0;
        int storageIndex = 0;
        java.lang.String totalFormatStr = null;
        java.lang.String storageStr = null;

        // Example: after only setStorageType, the flags are 0x1; 0x1 & 0x9 is non-zero, so this
        // block runs, while 0x1 & 0xa is zero, so the storage-info blocks are skipped and only
        // tvPartitionDetail's visibility changes.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null storage type into 0, which is then compared with the USB
            // type's value.
            boolean isUSBstorage = ViewDataBinding.safeUnbox(storageType) == ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_USB.value;
            if ((dirtyFlags & 0x9L) != 0) {
                if (isUSBstorage) {
                    // 0x800 and 0x400 record which branch was taken, in the local copy of the
                    // flags only.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // the partition detail is only shown for USB storage
            tvPartitionDetailVisibility = isUSBstorage ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            statusMountOKVal = ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_MOUNT_OK.status;
            // With a null info, the numbers stay 0, the strings stay null and defaultStorage stays
            // false, so the gauge gets 0 of 0 and the three text views get null text.
            if (CurrentStorageInfo != null) {
                used_ = CurrentStorageInfo.used;
                used = CurrentStorageInfo.getUsedFormatStr();
                totalFormatStr = CurrentStorageInfo.getTotalFormatStr();
                defaultStorage = CurrentStorageInfo.defaultStorage;
                free = CurrentStorageInfo.getFreeFormatStr();
                storageIndex = CurrentStorageInfo.storageIndex;
                total_ = CurrentStorageInfo.total;
                status = CurrentStorageInfo.status;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (defaultStorage) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // The resource string is used as a format pattern with storageIndex as its single
            // argument; with a pattern holding one %d and an index of 2, the line shows 2 in that
            // place.
            storageStr = tvPartitionDetail.getResources().getString(R.string.key_stroage_partition_detail);
            partitionDetailStr = java.lang.String.format(storageStr, storageIndex);
            // The raw int status is compared with the enum's status value; this single boolean
            // drives all three text colors.
            statusMountOK = (status) == (statusMountOKVal);
            if ((dirtyFlags & 0xaL) != 0) {
                if (statusMountOK) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }

            // a partition that is not mounted correctly is highlighted
            totalColor = statusMountOK ? getColorFromResource(tvTotalDes, R.color.actionSheet_itemText_color_normal) : getColorFromResource(tvTotalDes, R.color.actionSheet_itemText_color_highlighted);
            freeColor = statusMountOK ? getColorFromResource(tvAvaliableDes, R.color.actionSheet_itemText_color_normal) : getColorFromResource(tvAvaliableDes, R.color.actionSheet_itemText_color_highlighted);
            usedColor = statusMountOK ? getColorFromResource(tvUsedDes, R.color.actionSheet_itemText_color_normal) : getColorFromResource(tvUsedDes, R.color.actionSheet_itemText_color_highlighted);
        }
        // True only when this pass marked the storage as not default (0x1000) and its status
        // differs from mount OK; when the storage-info blocks were skipped, 0x1000 is clear, so
        // this stays false and is never applied.
        boolean hideSetDefault = (dirtyFlags & 0x1000L) != 0 && (status) != (statusMountOKVal);

        if ((dirtyFlags & 0xaL) != 0) {
            // "set default" is hidden for the default storage or an unmounted partition
            if (defaultStorage) {
                hideSetDefault = true;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hideSetDefault) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            btnSetDefaultVisibility = hideSetDefault ? 8 : 0;
        }
        // All views fed by the storage info are written together under one mask, so the gauge,
        // texts and colors always come from the same info object.
        if ((dirtyFlags & 0xaL) != 0) {
            // The gauge receives the info's raw used and total values, not the formatted strings
            // shown in the texts.
            ViewBindAdapter.circleProgressView2(this.CCPSdCard, used_, total_);
            this.btnSetDefault.setVisibility(btnSetDefaultVisibility);
            TextViewBindingAdapter.setText(this.tvAvaliableDes, free);
            this.tvAvaliableDes.setTextColor(freeColor);
            TextViewBindingAdapter.setText(this.tvPartitionDetail, partitionDetailStr);
            TextViewBindingAdapter.setText(this.tvTotalDes, totalFormatStr);
            this.tvTotalDes.setTextColor(totalColor);
            TextViewBindingAdapter.setText(this.tvUsedDes, used);
            this.tvUsedDes.setTextColor(usedColor);
        }
        // Depends only on the storage type or a full refresh, so changing the info alone leaves
        // this visibility as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvPartitionDetail.setVisibility(tvPartitionDetailVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
