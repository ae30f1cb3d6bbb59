package com.briririo.smarthome.base.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic data-binding adapter: every row inflates the one layout and gets its item through the
 * one binding variable (a BR id the layout declares).
 */
public class CommonAdapter<T> extends BaseRecyclerViewAdapter {
    private final int layoutId;
    private final int brId;
    private final List<T> mDatas = new ArrayList<>();

    public CommonAdapter(int layoutId, int brId) {
        this.layoutId = layoutId;
        this.brId = brId;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getBinding().setVariable(brId, mDatas.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Replaces the items; a null list keeps the current ones. */
    public void setData(List<T> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Spacing between rows: horizontal space on the right and vertical space below each item; the
     * last item keeps its right space only when isShowLastSpace.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpace;
        private final int verticalSpace;
        private final boolean isShowLastSpace;

        public SpacesItemDecoration(int horizontalSpace, int verticalSpace, boolean isShowLastSpace) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
            this.isShowLastSpace = isShowLastSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) != state.getItemCount() - 1 || isShowLastSpace) {
                outRect.right = horizontalSpace;
            } else {
                outRect.right = 1;
            }
            outRect.bottom = verticalSpace;
        }
    }
}
