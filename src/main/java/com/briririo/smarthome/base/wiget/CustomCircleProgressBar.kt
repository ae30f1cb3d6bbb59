/*
 * Draws a full ring as the track, then a partial arc over it for the progress; each setter stores
 * its value and invalidates, so onDraw repaints with it.
 */
package com.briririo.smarthome.base.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring filled to progress out of maxProgress, with a text (e.g. the percentage) in the middle.
 */
class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var mMax = 100f
    private var mProgress = 0f
    private var mText: String? = null
    private val mRing = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = 0xFFE0E0E0.toInt() }
    private val mBar = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = 0xFFFFB400.toInt() }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 36f }

    fun setMaxProgress(max: Float) {
        mMax = max
        invalidate()
    }

    fun setProgress(progress: Float) {
        mProgress = progress
        invalidate()
    }

    fun setProgressText(text: String?) {
        mText = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The box is inset by the stroke width, so the stroke, which straddles the oval's outline,
        // stays inside the view.
        val pad = mRing.strokeWidth
        val box = RectF(pad, pad, width - pad, height - pad)
        canvas.drawOval(box, mRing)
        // A zero or negative maximum draws no bar instead of dividing by it.
        if (mMax > 0f) {
            // Starts at the top (-90 degrees) and sweeps clockwise by the clamped fraction: 30 of
            // 120 gives 90 degrees, ending at the right side.
            canvas.drawArc(box, -90f, 360f * (mProgress / mMax).coerceIn(0f, 1f), false, mBar)
        }
        // Subtracting half of ascent plus descent centres the text's glyphs vertically on the
        // middle.
        mText?.let { canvas.drawText(it, width / 2f, height / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint) }
    }
}
