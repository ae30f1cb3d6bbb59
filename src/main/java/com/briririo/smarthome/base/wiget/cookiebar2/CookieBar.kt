package com.briririo.smarthome.base.wiget.cookiebar2

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A short message in a bar across the top of the screen, which goes away by itself after its
 * duration. Built with build(activity), set up with the chained setters, then show().
 */
class CookieBar private constructor(private val activity: Activity) {

    companion object {
        @JvmStatic
        fun build(activity: Activity): CookieBar = CookieBar(activity)
    }

    private var message: CharSequence? = null
    private var duration: Long = 2000
    @ColorRes
    private var backgroundColor: Int = 0

    fun setMessage(message: CharSequence?): CookieBar {
        this.message = message
        return this
    }

    fun setDuration(duration: Long): CookieBar {
        this.duration = duration
        return this
    }

    fun setBackgroundColor(@ColorRes colorRes: Int): CookieBar {
        this.backgroundColor = colorRes
        return this
    }

    fun show() {
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val bar = TextView(activity).apply {
            text = message
            setTextColor(Color.WHITE)
            setPadding(padding, padding * 2, padding, padding)
            if (backgroundColor != 0) {
                setBackgroundColor(ContextCompat.getColor(activity, backgroundColor))
            }
        }
        decor.addView(bar, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        bar.postDelayed({ decor.removeView(bar) }, duration)
    }
}
