/*
 * Converts between dp and pixels using the context's display density.
 */
package com.briririo.smarthome.utils

import android.content.Context

class DisplayMetricsUtil {

    companion object {
        fun dip2px(context: Context, dpValue: Float): Int {
            val scale: Float = context.resources.displayMetrics.density
            // Adding 0.5 rounds positive values to the nearest pixel: 10 dp at density 2.75 gives
            // 27.5 + 0.5 = 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun px2dip(context: Context, pxValue: Float): Int {
            val scale: Float = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }
    }
}
