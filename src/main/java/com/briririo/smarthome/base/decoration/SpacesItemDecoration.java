/*
 * Adds only bottom offsets, comparing the view's adapter position with the current item count.
 */
package com.briririo.smarthome.base.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size below every row of a list but the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 3 items, positions 0 and 1 get the gap and 2 does not; with 0 items, count minus
        // one equals NO_POSITION, so a view without a position gets none.
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
