package com.briririo.smarthome.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's data-binding list adapters: each row's holder keeps the row's binding, and a
 * tap on a row goes to the listener set with setOnItemClickListener, with the row's position.
 * Subclasses inflate their rows in onCreateViewHolder and call super.onBindViewHolder when they
 * bind one.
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
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    /**
     * A row: its view and the binding it was inflated with.
     */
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
