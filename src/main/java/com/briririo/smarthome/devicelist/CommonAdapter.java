/*
 * Generic data-binding adapter for RecyclerView. Each row is inflated from one layout id, and the
 * list item at that row is bound to one binding variable id. The adapter owns a private list that
 * setData replaces in bulk and that insertItem, removeItem and notifyItemChange edit one row at a
 * time. notifyItemChange works only when T is CommonDeviceModel. The nested SpacesItemDecoration
 * adds right and bottom gaps between rows.
 */
package com.briririo.smarthome.devicelist;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.adapter.BaseRecyclerViewAdapter;
import com.briririo.smarthome.devicelist.data.CommonDeviceModel;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T> extends BaseRecyclerViewAdapter {

    /**
     * Item布局Id
     */
    private int layoutId;
    /**
     * 数据项Id
     */
    private int brId;
    /**
     * list数据
     */
    private List<T> mDatas;

    /**
     * layoutId must name a layout that uses data binding, and brId must be a variable declared in
     * that layout, or binding fails at runtime.
     */
    public CommonAdapter(int layoutId, int brId) {
        this.layoutId = layoutId;
        this.brId = brId;
        mDatas = new ArrayList<>();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutId, parent, false);
        BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getBinding().setVariable(brId, mDatas.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous item's values.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * A null list is ignored and the current rows are kept; otherwise items are copied into the
     * adapter's own list, so later changes to the caller's list don't reach the adapter.
     */
    public void setData(List<T> mDatas) {
        if (mDatas != null) {
            this.mDatas.clear();
            this.mDatas.addAll(mDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Casts the stored item, so it throws ClassCastException unless T is CommonDeviceModel; four
     * fields are copied into the existing object in place, and that row is then redrawn.
     */
    public void notifyItemChange(int position, CommonDeviceModel deviceUpdate) {
        CommonDeviceModel commonDeviceModel = (CommonDeviceModel) mDatas.get(position);
        commonDeviceModel.setAccessory(deviceUpdate.isAccessory());
        commonDeviceModel.setDeviceName(deviceUpdate.getDeviceName());
        commonDeviceModel.setModelType(deviceUpdate.getModelType());
        commonDeviceModel.setOnlineFlag(deviceUpdate.getOnlineFlag());
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        notifyItemRemoved(position);
        mDatas.remove(position);
    }

    public void insertItem(T data) {
        mDatas.add(data);
        // The new item is last, so for a list going from 3 to 4 items the inserted position
        // reported is 3.
        notifyItemInserted(mDatas.size() - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change for every row after an insert or removal.
        return position;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int Horizontalspace;//左右空多少
        private final int Verticalspace;//上下空多少
        private boolean isShowLastSpace = false;//最后一项是否保留右侧边距
        public SpacesItemDecoration(int Horizontalspace, int Verticalspace, boolean isShowLastSpace) {
            this.Horizontalspace = Horizontalspace;
            this.Verticalspace = Verticalspace;
            this.isShowLastSpace = isShowLastSpace;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Right offset for the last item is 1 unless isShowLastSpace; e.g. with 5 items,
            // position 4 gets right = 1 while positions 0 to 3 get Horizontalspace; bottom is
            // Verticalspace for every row.
            if (parent.getChildLayoutPosition(view) != state.getItemCount()-1 || isShowLastSpace) {
                outRect.right = Horizontalspace;
                outRect.bottom = Verticalspace;
            }else {
                outRect.right = 1;
                outRect.bottom = Verticalspace;
            }
        }
    }
}
