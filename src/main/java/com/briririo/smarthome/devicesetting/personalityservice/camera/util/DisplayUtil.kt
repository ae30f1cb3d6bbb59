/*
 * Converts dp values to screen pixels using the current display density.
 */
package com.briririo.smarthome.devicesetting.personalityservice.camera.util

import android.content.Context

/**
 * Conversions between density-independent pixels and screen pixels.
 */
object DisplayUtil {

    /** dp to pixels, rounded: 50 dp on a 3x screen gives 150. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest value. For example, 10 dp at 2.625
        // gives 26.75, which becomes 26. A negative input truncates toward zero instead.
        return (dpValue * scale + 0.5f).toInt()
    }
}
