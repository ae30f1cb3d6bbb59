package com.briririo.p2p.tutk.callback

/**
 * The video decoder has been (re)created for the view.
 */
fun interface ToggleDecoderListener {
    fun onToggle()
}
