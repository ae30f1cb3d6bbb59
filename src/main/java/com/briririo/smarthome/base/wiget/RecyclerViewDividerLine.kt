package com.briririo.smarthome.base.wiget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.R

/**
 * A thin line below every row of a list but the last, inset from both sides. Margins and height
 * are in dp.
 */
class RecyclerViewDividerLine : RecyclerView.ItemDecoration() {
    var leftMargin = 0f
    var rightMargin = 0f
    var lineHeight = 1f

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
            outRect.bottom = Math.ceil(dp(parent, lineHeight).toDouble()).toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        mPaint.color = ContextCompat.getColor(parent.context, R.color.line_color)
        val left = parent.paddingLeft + dp(parent, leftMargin)
        val right = parent.width - parent.paddingRight - dp(parent, rightMargin)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + dp(parent, lineHeight), mPaint)
        }
    }

    private fun dp(parent: RecyclerView, value: Float) = value * parent.resources.displayMetrics.density
}
