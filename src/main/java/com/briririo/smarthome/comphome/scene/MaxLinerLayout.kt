/*
 * Caps the measuring width at maxWidth and lets LinearLayout measure. It then walks the children
 * in order, adding padding, widths and margins, and hides every child from the first one that
 * overflows the cap. While maxWidth is 0, every child is set VISIBLE.
 */
package com.briririo.smarthome.comphome.scene

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A horizontal row of scene icons no wider than its maximum width (setMaxWith, in px); icons that
 * no longer fit are hidden.
 */
class MaxLinerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var maxWidth = 0f

    fun setMaxWith(maxWidth: Float) {
        this.maxWidth = maxWidth
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var spec = widthMeasureSpec
        if (maxWidth > 0) {
            val limit = maxWidth.toInt()
            val size = MeasureSpec.getSize(widthMeasureSpec)
            // An unbounded spec, or one wider than the cap, becomes AT_MOST maxWidth. A narrower
            // EXACTLY or AT_MOST spec is kept.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || size > limit) {
                spec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
            }
        }
        super.onMeasure(spec, heightMeasureSpec)
        // hide the icons past the maximum width
        var used = paddingLeft + paddingRight
        val limit = MeasureSpec.getSize(spec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            used += child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Example: limit 300, no padding, icons 100 wide with no margins. The fourth icon
            // brings used to 400, so it and every later icon turn GONE.
            child.visibility = if (maxWidth > 0 && used > limit) View.GONE else View.VISIBLE
        }
    }
}
