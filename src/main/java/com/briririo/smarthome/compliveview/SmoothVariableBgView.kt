/*
 * A layout that paints a filled bar up from its bottom edge, with the bar's height showing a level
 * from 0 to 10 that follows vertical drags. updateLuminanceValue sets the base height, drag
 * updates store an offset that onDraw subtracts from it, and getCurrentLuminanceValue commits the
 * offset and converts the height back to a level.
 */
package com.briririo.smarthome.compliveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.vlog.ViseLog
import kotlin.math.roundToInt

class SmoothVariableBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var minLuminanceValue = 0
    private val maxLuminanceValue = 10

    private var scrollerDistance = 0F
    private var currentDistance = -1F


    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.spotlight_seekBar_end_color)
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Dragging upward makes scrollerDistance negative, so the bar grows: with height 200, base
        // 100 and offset -20, top is 80.
        val top = (height - (currentDistance - scrollerDistance)).toInt()

        val rect = Rect(0, top, width, height)
        canvas?.drawRect(rect, paint)
    }

    fun updateLuminanceValue(value: Int) {
        scrollerDistance = 0F
        // With height 200 and value 4, the bar is 200 * 4 / 10 = 80 px tall.
        currentDistance = height * ((value - minLuminanceValue).toFloat() / (maxLuminanceValue - minLuminanceValue))
        ViseLog.i("update currentDistance: $currentDistance")
        invalidate()
    }

    fun updateVerticalScrollDistance(x: Float, y: Float, downY: Float) {
        if (x < 0 || x > width || y < 0 || y > height)
            return

        scrollerDistance = y - downY
        // The offset is still stored even when the bar would leave the view, but no redraw is
        // requested.
        if (currentDistance - scrollerDistance < 0 || currentDistance - scrollerDistance > height)
            return

        invalidate()
    }

    fun getCurrentLuminanceValue(): Int {
        currentDistance -= scrollerDistance
        if (currentDistance < 0)
            currentDistance = 0f
        if (currentDistance > height)
            currentDistance = height.toFloat()
        scrollerDistance = 0F
        // Because of the clamping above, the result stays within 0 to 10; 80 px of 200 gives 4.
        return ((currentDistance / height) * (maxLuminanceValue - minLuminanceValue)).roundToInt()
    }
}
