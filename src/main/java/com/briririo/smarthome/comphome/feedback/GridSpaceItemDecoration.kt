/*
 * Works out each cell's offsets from its adapter position. The column sets the left and right
 * shares of columnSpacing, and every row after the first gets rowSpacing on top.
 */
package com.briririo.smarthome.comphome.feedback

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps in the attachments grid of spanCount columns: rowSpacing between rows, columnSpacing
 * between columns, shared so every cell keeps the same width.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that has no adapter position gets no offsets.
        if (position < 0) return
        val column = position % spanCount
        // Example with spanCount 3 and columnSpacing 30: column 0 gets left 0 and right 20, column
        // 1 gets 10 and 10, and column 2 gets 20 and 0. Each cell gives up 20 in total, so all
        // cells stay the same width.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        if (position >= spanCount) outRect.top = rowSpacing
    }
}
