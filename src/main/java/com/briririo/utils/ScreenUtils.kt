/*
 * Reads the screen width and converts dp to pixels from the context's display metrics.
 */
package com.briririo.utils

import android.content.Context

object ScreenUtils {

    /**
     * Screen width in pixels.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.625 is 26.25, plus 0.5
        // gives 26.
        return (dpValue * scale + 0.5f).toInt()
    }
}
