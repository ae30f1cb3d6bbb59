/*
 * Wraps a lambda as a View.OnClickListener and remembers the time of the last click it let
 * through.
 */
package com.briririo.smarthome.base.listener

import android.os.SystemClock
import android.view.View

/**
 * Click listener that lets one click through per interval, so a quick double tap does not run
 * the action twice.
 */
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // Uses elapsedRealtime, which clock changes cannot shift. With 1000 ms, clicks at 5000 and
        // 5600 run the action once, and a click at 6000 runs it again.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
