/*
 * Stands in for LinearLayoutManager wherever a list's data may change during layout; both
 * constructors pass straight through.
 */
package com.briririo.smarthome.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the adapter's data changing under a running layout: the
 * "inconsistency detected" IndexOutOfBoundsException RecyclerView throws then is caught and the
 * layout simply waits for the next pass.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other error still propagates. A caught one
        // leaves this layout pass unfinished, with only a printed stack trace, until RecyclerView
        // lays out again.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
