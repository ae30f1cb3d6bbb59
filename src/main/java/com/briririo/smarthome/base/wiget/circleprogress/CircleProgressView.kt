/*
 * Draws a filled disc and a background ring, then either the value arc with its percentage text or
 * a rotating arc. setValue jumps to a value, setValueAnimated animates from the shown one, and
 * both clamp to 0..100 and leave spinning mode; spin switches to the spinner. The spinner drives
 * itself: each frame advances the angle and asks for another frame until mSpinning is cleared.
 */
package com.briririo.smarthome.base.wiget.circleprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/**
 * Ring showing a value out of 100 (or spinning while a value is awaited); the value is drawn in
 * the middle as a percentage.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var mValue = 0f
    private var mSpinning = false
    private var mSpinAngle = 0f
    private val mRing = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = 0xFFE0E0E0.toInt() }
    private val mBar = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = 0xFFFFB400.toInt() }
    private val mText = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 36f }
    /**
     * Fill colour 0 is fully transparent, so no disc shows until setFillCircleColor is called.
     */
    private val mFill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = 0 }
    private val mSpin = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = 0xFFFFB400.toInt() }
    private var mSpinColors: IntArray? = null
    private var mAnimator: ValueAnimator? = null

    /** Colour of the ring behind the value and the spinner. */
    var barColor: Int
        get() = mRing.color
        set(value) {
            mRing.color = value
            invalidate()
        }

    /** Ends of the spinning arc. */
    var spinnerStrokeCap: Paint.Cap
        get() = mSpin.strokeCap
        set(value) {
            mSpin.strokeCap = value
            invalidate()
        }

    /** Degrees of the ring the spinning arc covers. */
    var spinningBarLength = 90f

    /** Colour filling the inside of the ring. */
    fun setFillCircleColor(color: Int) {
        mFill.color = color
        invalidate()
    }

    /** Colour of the spinning arc; two or more colours run round it as a gradient. */
    fun setSpinBarColor(vararg colors: Int) {
        // With a single colour only mSpin.color is used; the gradient for several colours is built
        // in onDraw from mSpinColors.
        mSpinColors = colors
        if (colors.isNotEmpty()) mSpin.color = colors[0]
        invalidate()
    }

    fun setValue(value: Float) {
        mAnimator?.cancel()
        mSpinning = false
        mValue = value.coerceIn(0f, 100f)
        invalidate()
    }

    fun setValueAnimated(value: Float, animationDuration: Long) {
        mSpinning = false
        mAnimator?.cancel()
        // Starts from the shown value, so a new call mid-animation continues from wherever the
        // previous one had reached.
        mAnimator = ValueAnimator.ofFloat(mValue, value.coerceIn(0f, 100f)).apply {
            duration = animationDuration
            addUpdateListener { mValue = it.animatedValue as Float; invalidate() }
        }
        mAnimator?.start()
    }

    fun spin() {
        mSpinning = true
        invalidate()
    }

    fun stopSpinning() {
        mSpinning = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val pad = mRing.strokeWidth
        // The ring is inset by its stroke width so the stroke isn't cut off at the view's edges;
        // the disc is inset half a stroke more, to the ring's inner edge.
        val box = RectF(pad, pad, width - pad, height - pad)
        canvas.drawOval(RectF(box.left + pad / 2, box.top + pad / 2, box.right - pad / 2, box.bottom - pad / 2), mFill)
        canvas.drawOval(box, mRing)
        if (mSpinning) {
            val colors = mSpinColors
            // SweepGradient with null positions spreads the colours evenly round the centre.
            mSpin.shader = if (colors != null && colors.size > 1) SweepGradient(width / 2f, height / 2f, colors, null) else null
            canvas.drawArc(box, mSpinAngle, spinningBarLength, false, mSpin)
            // Advancing 10 degrees per frame and posting the next frame keeps the arc turning; the
            // modulo keeps the angle below 360.
            mSpinAngle = (mSpinAngle + 10f) % 360f
            postInvalidateOnAnimation()
        } else {
            // The arc starts at -90 degrees, the top, and runs clockwise: value 25 sweeps 90
            // degrees and shows 25%.
            canvas.drawArc(box, -90f, 360f * mValue / 100f, false, mBar)
            // Subtracting half of ascent plus descent (ascent is negative) centres the glyphs
            // vertically on the middle.
            canvas.drawText("${mValue.toInt()}%", width / 2f, height / 2f - (mText.ascent() + mText.descent()) / 2, mText)
        }
    }
}
