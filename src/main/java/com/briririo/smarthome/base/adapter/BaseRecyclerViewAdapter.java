/*
 * Subclasses bind their rows themselves and must call super.onBindViewHolder to keep the row's
 * click listener; the holder only carries whatever binding was set on it, which is null until
 * setBinding.
 */
package com.briririo.smarthome.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the data-binding list adapters: its holder keeps the row's binding, and a tap on a row
 * goes to the OnItemClickListener with the row's view and position.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseRecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // A new listener on every bind replaces the one left from the row's previous item.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because rows can move after inserts or removals
            // without a rebind; NO_POSITION means the row is being removed or a layout is pending,
            // so the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos);
            }
        });
    }

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BaseRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }
}
