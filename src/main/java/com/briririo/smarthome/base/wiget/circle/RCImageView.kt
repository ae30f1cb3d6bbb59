/*
 * Clips the image to a rounded-rectangle path rebuilt on every draw from the view's size; setting
 * radius or isCircle redraws. The canvas is saved before clipping and restored after super.onDraw,
 * so the clip covers only the image.
 */
package com.briririo.smarthome.base.wiget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn with rounded corners (radius in px, 8dp by default), or as a circle.
 */
class RCImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var radius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    var isCircle: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        // Circle mode uses half the shorter side: a 100 by 100 view gives a circle of radius 50,
        // while a 200 by 100 view gives a rectangle with fully rounded ends.
        val r = if (isCircle) minOf(width, height) / 2f else radius
        clip.addRoundRect(bounds, r, r, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
