/*
 * Binds a list of items to rows of one layout. onCreateViewHolder inflates getItemLayoutId through
 * ViewHolder.create, and onBindViewHolder hands the row, its item and its position to the
 * subclass's convert, then wires the row's click to the listener. Every mutator changes mDatas
 * first and then sends the matching RecyclerView notification, so the stored items and
 * getItemCount stay in step with what the list shows.
 */
package com.briririo.smarthome.base.wiget.baseadapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.baseadapter.ViewHolder;
import com.briririo.smarthome.base.wiget.baseadapter.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one row layout: subclasses give the layout (getItemLayoutId) and fill a row
 * (convert). It keeps its own copy of the items, which insert, remove, reset, setNewData and
 * setLoadMoreData change. isOpenLoadMore: the list loads more rows at its end (setLoadMoreData).
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final Context mContext;
    protected final List<T> mDatas = new ArrayList<>();
    protected final boolean mOpenLoadMore;
    private OnItemClickListener<T> mItemClickListener;

    /**
     * The items are copied into mDatas, so later changes to the caller's list don't reach the
     * adapter; a null list gives an empty adapter.
     */
    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        this.mContext = context;
        if (datas != null) {
            mDatas.addAll(datas);
        }
        this.mOpenLoadMore = isOpenLoadMore;
    }

    protected abstract void convert(ViewHolder holder, T data, int position);

    protected abstract int getItemLayoutId();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, getItemLayoutId(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T data = mDatas.get(position);
        convert(holder, data, position);
        // The position is read when the row is tapped, not captured at bind, because inserts and
        // removals shift rows without rebinding them; NO_POSITION, seen while a row is being
        // removed, drops the tap.
        holder.getConvertView().setOnClickListener(v -> {
            if (mItemClickListener != null) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(holder, mDatas.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<T> getAllData() {
        return mDatas;
    }

    public void setNewData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // Example: with 10 items, adding 5 gives start 10 and notifyItemRangeInserted(10, 5), so
        // only the new rows are bound.
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void insert(T data) {
        mDatas.add(data);
        notifyItemInserted(mDatas.size() - 1);
    }

    public void insert(List<T> datas) {
        insert(datas, mDatas.size());
    }

    public void insert(List<T> datas, int position) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.addAll(position, datas);
        notifyItemRangeInserted(position, datas.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        // Example: of 5 items, removing position 1 leaves 4, and notifyItemRangeChanged(1, 3)
        // rebinds rows 1 to 3 so convert sees their new positions; out-of-range positions are
        // ignored.
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void reset() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
