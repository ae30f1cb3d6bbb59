/*
 * Builds a TextView with the chosen message, padding and colour, adds it across the top of the
 * window's decor view, and schedules its removal on the bar itself after the duration. The setters
 * only store values; nothing shows until show, and each show creates a fresh view.
 */
package com.briririo.smarthome.base.wiget.cookiebar2

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A short message bar across the top of an activity's window that hides itself after its duration:
 * CookieBar.build(activity).setMessage(..).setDuration(ms).setBackgroundColor(colorRes).show().
 */
class CookieBar private constructor(private val activity: Activity) {

    private var message: CharSequence = ""
    private var duration: Long = 2000
    private var backgroundColorRes: Int = 0

    fun setMessage(message: CharSequence): CookieBar = apply { this.message = message }

    fun setDuration(duration: Long): CookieBar = apply { this.duration = duration }

    /** The bar's background, a colour resource. */
    fun setBackgroundColor(colorRes: Int): CookieBar = apply { this.backgroundColorRes = colorRes }

    fun show() {
        // Returns without showing when the activity has no window or its decor view is not a
        // ViewGroup.
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val density = activity.resources.displayMetrics.density
        val bar = TextView(activity).apply {
            text = message
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
            // A colour resource of 0 means none was set, so dark grey is used.
            setBackgroundColor(
                if (backgroundColorRes != 0) ContextCompat.getColor(activity, backgroundColorRes) else Color.DKGRAY
            )
            tag = TAG
        }
        // A bar still on screen from an earlier show is found by its tag and removed first, so
        // bars never stack.
        decor.findViewWithTag<TextView>(TAG)?.let { decor.removeView(it) }
        decor.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        bar.postDelayed({ decor.removeView(bar) }, duration)
    }

    companion object {
        private const val TAG = "com.briririo.smarthome.cookiebar"

        @JvmStatic
        fun build(activity: Activity): CookieBar = CookieBar(activity)
    }
}
