/*
 * Reserves a gap under each row in getItemOffsets and paints a line into that gap in onDraw,
 * beneath the rows. Margins and height are in dp and are converted with the screen density each
 * time they are used.
 */
package com.briririo.smarthome.base.wiget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.bapplication.R

/**
 * A thin line under every row of a vertical list but the last, lineHeight dp high and inset by
 * leftMargin/rightMargin dp from the list's sides.
 */
class RecyclerViewDividerLine : RecyclerView.ItemDecoration() {
    var leftMargin = 0f
    var rightMargin = 0f
    var lineHeight = 1f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap is rounded down but is at least 1 px: 0.5 dp at density 1.5 is 0.75 px, which
        // still reserves 1 px.
        if (!isLast(view, parent)) outRect.bottom = px(parent, lineHeight).toInt().coerceAtLeast(1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.line_color)
        val left = parent.paddingLeft + px(parent, leftMargin)
        val right = parent.width - parent.paddingRight - px(parent, rightMargin)
        val height = px(parent, lineHeight).coerceAtLeast(1f)
        // Only the rows attached at the moment are visited.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin.toFloat()
            c.drawRect(left, top, right, top + height, paint)
        }
    }

    /**
     * With no adapter the count is 0, so a view whose position is NO_POSITION (-1) is treated as
     * last.
     */
    private fun isLast(view: View, parent: RecyclerView): Boolean =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    private fun px(parent: RecyclerView, dp: Float): Float = dp * parent.resources.displayMetrics.density
}
