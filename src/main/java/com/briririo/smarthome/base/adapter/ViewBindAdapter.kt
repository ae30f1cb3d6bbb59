/*
 * Static helpers that pass numeric values from layout bindings into two custom widgets, widening
 * them to the Float the widgets take.
 */
package com.briririo.smarthome.base.adapter

import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView2
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar

/**
 * Setters the layouts' bindings call on their views.
 */
object ViewBindAdapter {

    /** Sets a sensitivity bar's range and value. */
    @JvmStatic
    fun initSignSeekProgressBar(seekBar: SignSeekBar, max: Short, min: Short, progress: Short) {
        seekBar.configBuilder.min(min.toFloat()).max(max.toFloat()).build()
        seekBar.setProgress(progress.toFloat())
    }

    /** Shows how much of the storage is used. */
    @JvmStatic
    fun circleProgressView2(view: CircleProgressView2, used: Int, total: Int) {
        // Used and total are passed unchanged; this method does not compute a fraction.
        view.setProgress(used.toFloat(), total.toFloat())
    }
}
