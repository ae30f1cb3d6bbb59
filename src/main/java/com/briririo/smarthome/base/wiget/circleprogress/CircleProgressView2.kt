/*
 * Draws a full background ring and over it, from the top clockwise, an arc for the share
 * used/total clamped to 0..1; setProgress stores both values and redraws.
 */
package com.briririo.smarthome.base.wiget.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring showing how much of a total is used (storage: used out of total).
 */
class CircleProgressView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var mUsed = 0f
    private var mTotal = 0f
    private val mRing = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = 0xFFE0E0E0.toInt() }
    private val mBar = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = 0xFFFFB400.toInt() }

    fun setProgress(used: Float, total: Float) {
        mUsed = used
        mTotal = total
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val pad = mRing.strokeWidth
        val box = RectF(pad, pad, width - pad, height - pad)
        canvas.drawOval(box, mRing)
        // A total of zero or less draws only the ring and avoids a division by zero. Example: used
        // 30 of 120 gives 0.25, a 90-degree arc.
        if (mTotal > 0f) {
            canvas.drawArc(box, -90f, 360f * (mUsed / mTotal).coerceIn(0f, 1f), false, mBar)
        }
    }
}
