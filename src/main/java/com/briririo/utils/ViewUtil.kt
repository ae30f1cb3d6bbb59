/*
 * Converts between pixels, dp and sp with the context's display densities, and measures the height
 * a view wants.
 */
package com.briririo.utils

import android.content.Context
import android.view.View

/**
 * Unit conversions between px, dp and sp, and a view's measured height.
 */
object ViewUtil {

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds half up for positive values, whereas px2dip and px2sp return unrounded floats.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dip(context: Context, pxValue: Float): Float {
        return pxValue / context.resources.displayMetrics.density
    }

    @JvmStatic
    fun px2sp(context: Context, pxValue: Float): Float {
        // scaledDensity includes the user's font scale, so the same pixels give fewer sp as that
        // scale grows.
        return pxValue / context.resources.displayMetrics.scaledDensity
    }

    /**
     * The height the view wants when measured without limits.
     */
    @JvmStatic
    fun getViewHeight(view: View): Int {
        // Size 0 with UNSPECIFIED puts no limit on the view, and the same spec is used for the
        // width.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        // measuredHeight reflects the measure call just made.
        return view.measuredHeight
    }
}
