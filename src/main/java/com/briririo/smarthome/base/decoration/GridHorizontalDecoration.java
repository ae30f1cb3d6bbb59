/*
 * Computes each cell's insets from its adapter position alone, so it assumes every item takes one
 * span and rows fill left to right.
 */
package com.briririo.smarthome.base.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps in a grid of spanCount columns: space between the columns (split so every cell keeps
 * the same width) and space above every row but the first.
 */
public class GridHorizontalDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public GridHorizontalDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no position, and a span count of zero or less gives no columns;
        // both leave the offsets at zero.
        if (position < 0 || spanCount <= 0) {
            return;
        }
        int column = position % spanCount;
        // With space 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0, so every cell loses 20 in total.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
