/*
 * Converts dp to pixels, adding 0.5 so truncation rounds: 10 dp at density 1.5 gives 15.
 */
package com.briririo.logger

import android.content.Context

object DensityUtils {
    /**
     * dp to pixels on this screen, rounded.
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
